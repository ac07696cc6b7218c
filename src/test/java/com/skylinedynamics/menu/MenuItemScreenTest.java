/*
 * Drives `MenuItemFragment` and the favorites list of `MenuFragment` against the file-backed
 * backend for a store whose menu_ref is "screen". Unlike `Backend`, this class does not pause
 * background work; `await` polls the real clock while idling the main looper until a condition
 * holds. `open` loads an item and caches the fragment's binding and presenter, which later steps
 * use to click segments and rows and to read prices, toasts and dialogs. The cart is the static
 * `CartManager.adder` list, so `setUp` empties it before each test.
 */
package com.skylinedynamics.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.newmenu.views.MenuFragment;
import com.skylinedynamics.solosdk.api.models.objects.*;
import com.sun.net.httpserver.HttpServer;
import core.*;
import app.menu.MenuController;
import databinding.MenuItemFragmentBinding;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MenuItemScreenTest {
    private HttpServer server;
    private BaseActivity activity;
    private MenuItemFragment fragment;
    private MenuItemFragmentBinding b;
    private MenuController p;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, new File("src/test/resources/backend"));
        prefs("BaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        prefs("SelectedStore", "{\"id\":\"st\",\"attributes\":{\"menu_ref\":\"screen\"}}");
        // The cart lines are static and would otherwise carry over from one test to the next.
        CartManager.adder.lines.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void prefs(String key, String value) {
        AppContext.getInstance().preferences.edit().putString(key, value).apply();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <F extends Fragment> F host(F f) {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private void add(Bundle args) {
        fragment = new MenuItemFragment();
        fragment.setArguments(args);
        host(fragment);
    }

    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        // Up to 1000 passes of 10 ms, about 10 s; on timeout it returns quietly and the next
        // assertion fails instead.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void open(String itemId) throws Exception {
        add(args(itemId));
        // The presenter's selected item is set only after the menu load finishes, so the binding
        // is read after that point.
        await(() -> fragment.presenter.getSelectedItem() != null);
        b = fragment.binding;
        p = fragment.presenter;
        // A final idle flushes the UI updates posted when the item arrived.
        idle();
    }

    private static Bundle args(String itemId) {
        Bundle args = new Bundle();
        // The category id is always "c1"; only the item id varies and may be null.
        args.putString("menu_category_id", "c1");
        args.putString("menu_item_id", itemId);
        return args;
    }

    private static View row(View list, int position) {
        // `findViewByPosition` gives null for a position that is not laid out.
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
    }

    private static String cart() {
        String s = "";
        for (CartManager.Line l : CartManager.adder.lines) {
            // Lines are joined with no separator; one line for item i1 in c1 at 10.0, quantity 2,
            // reads "i1c1 10.0x2".
            s += l.menuItem.getId() + l.menuCategory.getId() + " " + l.price + "x" + l.quantity;
        }
        return s;
    }

    @Test
    public void showsItemAndRejectsMissingItemId() throws Exception {
        open("i1");
        assertEquals("Meal 10", b.name.getText() + " " + b.price.getText());
        RecyclerView.Adapter shown = fragment.modifierAdapter;
        p.refreshMenu();
        // A refresh installs a new modifier adapter instance, so waiting on identity shows that
        // the reload finished.
        await(() -> fragment.modifierAdapter != shown);
        // Size and option segments together hold five children after the refresh.
        assertEquals(5, b.sizeGroup.getChildCount() + b.optionGroup.getChildCount());
        // The same Bundle is reused: first with an explicit null id, then with the key removed,
        // and each case gives its own message.
        Bundle args = args(null);
        assertEquals("Argument \"menu_item_id\" is marked as non-null but was passed a null value.",
                assertThrows(IllegalArgumentException.class, () -> add(args)).getMessage());
        args.remove("menu_item_id");
        assertEquals("Required argument \"menu_item_id\" is missing and does not have an android:defaultValue",
                assertThrows(IllegalArgumentException.class, () -> add(args)).getMessage());
    }

    @Test
    public void loadErrorsShowAlert() throws Exception {
        String shown = "";
        for (String ref : new String[]{"closed", "broken"}) {
            // Each store uses the same string as id and menu_ref, so "closed" and "broken" cases
            // stay apart.
            prefs("SelectedStore", "{\"id\":\"" + ref + "\",\"attributes\":{\"menu_ref\":\"" + ref + "\"}}");
            // Resetting makes `getLatestDialog` null until this load's alert appears.
            ShadowDialog.reset();
            add(args("i1"));
            await(() -> ShadowDialog.getLatestDialog() != null);
            shown += ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText() + " ";
        }
        // The "closed" store shows the backend's text, while the "broken" body shows
        // "an_error_occurred".
        assertEquals("Closed an_error_occurred ", shown);
    }

    private int selected(ModifierGroup group, int item) {
        // Counts over a one-item list, so the result is 0 or 1 for that modifier.
        return p.countSelected(Collections.singletonList(group.getModifierItems().get(item)));
    }

    @Test
    public void sizeAndOptionSegments() throws Exception {
        open("i1");
        ModifierGroup group = p.getSelectedItem().getModifierGroups().get(0);
        ModifierItem mayo = group.getModifierItems().get(1);
        row(b.modifiers, 2).performClick();
        idle();
        // Clicking modifier row 2 changes row 0's text to "Sauce 1" and raises the price from 10
        // to 10.5.
        assertEquals("Sauce 1 10.5", ((TextView) row(b.modifiers, 0)).getText() + " " + b.price.getText());
        b.sizeGroup.getChildAt(1).performClick();
        // Picking size segment 1 leaves modifier 0 selected and modifier 1 not, sets size "s2",
        // toasts its id and shows price 11.
        assertEquals("1 0 s2 s2 11", selected(group, 0) + " " + selected(group, 1) + " " + fragment.selectedSizeId + " " + ShadowToast.getTextOfLatestToast() + " " + b.price.getText());
        p.setModifierItemSelected(true, 0, group, 1, mayo);
        // Setting the segment to the size already chosen keeps mayo, which the presenter selected
        // just before.
        b.sizeGroup.setPosition(1);
        assertEquals(1, selected(group, 1));
        fragment.sizeSelectionEnabled = false;
        // With size selection turned off, moving the segment does not change the selected size.
        b.sizeGroup.setPosition(2);
        assertEquals("s2", fragment.selectedSizeId);
        b.optionGroup.getChildAt(0).performClick();
        assertEquals(View.GONE, b.combos.getVisibility());
        b.optionGroup.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, b.combos.getVisibility());
        // With the option toggle turned off, moving the segment leaves the combos visible.
        fragment.optionToggleEnabled = false;
        b.optionGroup.setPosition(0);
        assertEquals(View.VISIBLE, b.combos.getVisibility());
    }

    @Test
    public void rightToLeft() throws Exception {
        // An Arabic default locale lays segments out right to left, so position 0 picks "s3", the
        // size at position 2 in other tests.
        Locale.setDefault(new Locale("ar"));
        open("i1");
        b.sizeGroup.setPosition(0);
        assertEquals("s3", fragment.selectedSizeId);
        // Option positions are mirrored too: position 1 hides the combos here, and position 0
        // shows them.
        b.optionGroup.setPosition(1);
        assertEquals(View.GONE, b.combos.getVisibility());
        b.optionGroup.setPosition(0);
        assertEquals(View.VISIBLE, b.combos.getVisibility());
        open("i2");
        String ids = "";
        for (int position : new int[]{1, 0}) {
            b.sizeGroup.setPosition(position);
            ids += fragment.selectedSizeId;
        }
        // The locale is restored before asserting, so a failure cannot leave Arabic in place for
        // later tests.
        Locale.setDefault(Locale.US);
        assertEquals("t1t2", ids);
    }

    @Test
    public void ingredientAndSizeRows() throws Exception {
        open("i1");
        row(b.ingredients, 0).performClick();
        // The ingredient click queues an adapter update, and the row's checkbox reflects it only
        // after the looper idles.
        assertTrue(b.ingredients.hasPendingAdapterUpdates());
        idle();
        assertFalse(((CheckBox) row(b.ingredients, 0)).isChecked());
        row(b.sizes, 2).performClick();
        assertTrue(b.sizes.hasPendingAdapterUpdates());
        // The size toast and the new price of 12 appear at once, though the sizes list still has
        // an update pending.
        assertEquals("s3 12", ShadowToast.getTextOfLatestToast() + " " + b.price.getText());
    }

    @Test
    public void comboChoice() throws Exception {
        open("i1");
        // Row 0 of the combos list is itself a list; its first choice gives price 11 and its
        // second gives price 12.
        row(row(b.combos, 0), 0).performClick();
        idle();
        assertEquals("11", b.price.getText().toString());
        row(row(b.combos, 0), 1).performClick();
        idle();
        assertEquals(1, fragment.combosAdapter.selectedIndex);
        assertTrue(row(row(b.combos, 0), 1).isSelected());
        assertEquals("12", b.price.getText().toString());
    }

    private void assertTint(String color) {
        // Each click toggles the favorite state; afterwards the icon has this tint and the latest
        // dialog is no longer showing.
        b.favoriteIcon.performClick();
        assertEquals(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP), b.favoriteIcon.getColorFilter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favoriteIcon() throws Exception {
        // Item i1 starts as a favorite, so the first tap gives "#DEDEDE" and the second "#F22424".
        AppContext.getInstance().preferences.edit().putStringSet("FavoriteIds", Collections.singleton("i1")).apply();
        open("i1");
        assertTint("#DEDEDE");
        assertTint("#F22424");
    }

    @Test
    public void addToCart() throws Exception {
        open("i1");
        b.quantityInput.setText("2");
        b.addButton.performClick();
        // Adding shows the item's name as a toast and leaves no dialog behind.
        assertEquals("Meal", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // This second tap, with category position -1 and an empty quantity, adds no line: the cart
        // still holds only the first one, quantity 2 at 10.0.
        fragment.categoryPosition = -1;
        b.quantityInput.setText("");
        b.addButton.performClick();
        assertEquals("i1c1 10.0x2", cart());
        assertMenuOnly(b.addButton, "i1c1 10.0x2");
    }

    private void assertMenuOnly(View button, String cart) {
        // With menu_only set on the restaurant, the tap only toasts, and the cart string must stay
        // exactly as it was.
        prefs("Restaurant", "{\"attributes\":{\"menu_only\":true}}");
        button.performClick();
        assertEquals("Sorry, ordering is not available at the moment", ShadowToast.getTextOfLatestToast());
        assertEquals(cart, cart());
    }

    @Test
    public void favoriteRowAddsToCart() throws Exception {
        MenuFragment menu = host(new MenuFragment());
        await(() -> row(menu.favoritesList, 0) != null);
        View favorite = row(menu.favoritesList, 0);
        favorite.findViewById(R.id.add_to_cart).performClick();
        // The favorites row adds one unit at 7.5, not the 10.0 that the item screen shows for the
        // same item.
        assertEquals("Meal i1c1 7.5x1", ((TextView) favorite.findViewById(R.id.name)).getText() + " " + cart());
        assertMenuOnly(favorite.findViewById(R.id.add_to_cart), "i1c1 7.5x1");
    }
}
