/*
 * Tests two menu helpers: the runnable that dismisses open dialogs and then shows a message as an
 * alert or a toast, and the generated navigation argument classes for the cart action and the item
 * screen. The activity comes from Robolectric with its full lifecycle set up, and JUnit builds it
 * again for each test.
 */
package com.skylinedynamics.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.*;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;
import java.util.*;
import menu.listeners.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MenuSupportTest {
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void showMessageDismissesDialogsThenAlertsOrToasts() {
        activity.showLoadingDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Type 0 first dismisses the loading dialog and then shows an alert with an empty title
        // and the message text.
        new ShowMessageRunnable(activity, "Oops", 0).run();
        assertFalse(loading.isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Oops", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Type 1 shows the message as a toast instead.
        new ShowMessageRunnable(activity, "Hi", 1).run();
        assertEquals("Hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationArgs() {
        ActionMenuItemToCartArgs action = new ActionMenuItemToCartArgs(true);
        assertEquals(R.id.action_menu_item_to_cart, action.getActionId());
        assertTrue(action.getArguments().getBoolean("isBranchPreselected"));
        assertEquals(action, new ActionMenuItemToCartArgs(true));
        // Equality follows the flag, so the no-argument instance differs from the one created with
        // `true`.
        assertNotEquals(action, new ActionMenuItemToCartArgs());
        // The two hash codes differ by exactly 1, one for each state of the flag.
        assertEquals(1, action.hashCode() - new ActionMenuItemToCartArgs().hashCode());
        assertEquals("ActionMenuItemToCart(isBranchPreselected=true)", action.toString());
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", "c1");
        bundle.putString("menu_item_id", "i1");
        // The bundle has no third key, so `fromBundle` fills it with -1, and the result equals an
        // instance built with those three values.
        assertEquals(new MenuItemFragmentArgs("c1", "i1", -1), MenuItemFragmentArgs.fromBundle(bundle));
    }
}
