package com.skylinedynamics.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.doesandwich.android.R;
import com.google.gson.Gson;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.newmenu.viewholder.MenuFavoriteViewHolder;
import com.skylinedynamics.solosdk.api.models.objects.Favorite;
import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

import core.AppContext;
import core.CartManager;
import databinding.MenuItemFragmentBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MenuItemScreenTest {
    private HttpServer server;
    private BaseActivity activity;
    private MenuItemFragment fragment;
    private MenuItemFragmentBinding b;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, new File("src/test/resources/backend"));
        prefs("BaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        prefs("SelectedStore", "{\"id\":\"st\",\"attributes\":{\"menu_ref\":\"screen\"}}");
        CartManager.adder.lines.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        Locale.setDefault(Locale.US);
    }

    private static void prefs(String key, String value) {
        AppContext.getInstance().preferences.edit().putString(key, value).apply();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void add(Bundle args) {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        fragment = new MenuItemFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void open(String itemId) throws Exception {
        Bundle args = new Bundle();
        args.putString("menu_category_id", "c1");
        args.putString("menu_item_id", itemId);
        add(args);
        for (int i = 0; i < 1000 && fragment.presenter.getSelectedItem() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        b = fragment.binding;
        idle();
    }

    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void assertFails(Bundle args, String message) {
        try {
            new MenuItemScreenTest().add(args);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void showsItemNameAndPriceAndRejectsMissingItemId() throws Exception {
        open("i1");
        assertEquals("Meal", b.name.getText().toString());
        assertEquals("10.0", b.price.getText().toString());
        Bundle args = new Bundle();
        args.putString("menu_category_id", "c1");
        assertFails(args, "Required argument \"menu_item_id\" is missing and does not have an android:defaultValue");
        args.putString("menu_item_id", null);
        assertFails(args, "Argument \"menu_item_id\" is marked as non-null but was passed a null value.");
    }

    private int selected(ModifierGroup group, int item) {
        return fragment.presenter.countSelected(Collections.singletonList(group.getModifierItems().get(item)));
    }

    @Test
    public void sizeSegmentResetsModifiersOnlyOnChange() throws Exception {
        open("i1");
        ModifierGroup group = fragment.presenter.getSelectedItem().getModifierGroups().get(0);
        fragment.presenter.setModifierItemSelected(true, 0, group, 1, group.getModifierItems().get(1));
        b.sizeGroup.getChildAt(1).performClick();
        assertEquals(1, selected(group, 0));
        assertEquals(0, selected(group, 1));
        assertEquals("s2", fragment.selectedSizeId);
        assertEquals("s2", ShadowToast.getTextOfLatestToast());
        fragment.presenter.setModifierItemSelected(true, 0, group, 1, group.getModifierItems().get(1));
        b.sizeGroup.setPosition(1);
        assertEquals(1, selected(group, 1));
        fragment.sizeSelectionEnabled = false;
        b.sizeGroup.setPosition(2);
        assertEquals("s2", fragment.selectedSizeId);
    }

    @Test
    public void optionSegmentSelectsSingleOrCombo() throws Exception {
        open("i1");
        b.optionGroup.getChildAt(0).performClick();
        assertEquals(View.GONE, b.combos.getVisibility());
        b.optionGroup.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, b.combos.getVisibility());
        fragment.optionToggleEnabled = false;
        b.optionGroup.setPosition(0);
        assertEquals(View.VISIBLE, b.combos.getVisibility());
    }

    @Test
    public void rightToLeftMirrorsSegments() throws Exception {
        Locale.setDefault(new Locale("ar"));
        open("i1");
        b.sizeGroup.setPosition(0);
        assertEquals("s3", fragment.selectedSizeId);
        b.optionGroup.setPosition(0);
        assertEquals(View.VISIBLE, b.combos.getVisibility());
        b.optionGroup.setPosition(1);
        assertEquals(View.GONE, b.combos.getVisibility());
        open("i2");
        b.sizeGroup.setPosition(2);
        assertEquals("t1", fragment.selectedSizeId);
        b.sizeGroup.setPosition(1);
        assertEquals("t2", fragment.selectedSizeId);
        b.sizeGroup.setPosition(0);
        assertEquals("t2", fragment.selectedSizeId);
    }

    @Test
    public void ingredientAndSizeRowsReachPresenterAndRedraw() throws Exception {
        open("i1");
        row(b.ingredients, 0).performClick();
        assertTrue(b.ingredients.hasPendingAdapterUpdates());
        idle();
        assertFalse(((CheckBox) row(b.ingredients, 0)).isChecked());
        row(b.sizes, 2).performClick();
        assertTrue(b.sizes.hasPendingAdapterUpdates());
        assertEquals("s3", ShadowToast.getTextOfLatestToast());
        assertEquals("12.0", b.price.getText().toString());
    }

    @Test
    public void comboChoiceUpdatesAdaptersAndPrice() throws Exception {
        open("i1");
        row((RecyclerView) row(b.combos, 0), 0).performClick();
        idle();
        assertEquals("11.0", b.price.getText().toString());
        row((RecyclerView) row(b.combos, 0), 1).performClick();
        idle();
        assertEquals(1, fragment.combosAdapter.selectedIndex);
        assertEquals(fragment.presenter.getSelectedItem().getComponents().get(0).getComponentModifierItems(),
                fragment.combosAdapter.adapters.get(0).items);
        assertTrue(row((RecyclerView) row(b.combos, 0), 1).isSelected());
        assertEquals("12.0", b.price.getText().toString());
    }

    @Test
    public void favoriteIconTintsAndEndsLoading() throws Exception {
        AppContext.getInstance().preferences.edit().putStringSet("FavoriteIds", Collections.singleton("i1")).apply();
        open("i1");
        b.favoriteIcon.performClick();
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#DEDEDE"), PorterDuff.Mode.SRC_ATOP), b.favoriteIcon.getColorFilter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        open("i2");
        b.favoriteIcon.performClick();
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#F22424"), PorterDuff.Mode.SRC_ATOP), b.favoriteIcon.getColorFilter());
    }

    @Test
    public void addButtonAddsQuantityAndShowsCartUpdate() throws Exception {
        open("i1");
        b.quantityInput.setText("2");
        b.addButton.performClick();
        CartManager.Line line = CartManager.adder.lines.get(0);
        assertEquals("i1 c1 10.0 2", line.menuItem.getId() + " " + line.menuCategory.getId() + " " + line.price + " " + line.quantity);
        assertEquals("Meal", ShadowToast.getTextOfLatestToast());
        b.quantityInput.setText("two");
        assertThrows(NumberFormatException.class, () -> b.addButton.performClick());
        prefs("Restaurant", "{\"attributes\":{\"menu_only\":true}}");
        b.addButton.performClick();
        assertEquals("Sorry, ordering is not available at the moment", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CartManager.adder.lines.size());
    }

    @Test
    public void favoriteRowAddsAtFavoritePrice() throws Exception {
        open("i1");
        fragment.presenter.addFavorite(new Gson().fromJson("{\"attributes\":{\"price\":7.5,\"menu_item_id\":\"i1\"}}", Favorite.class));
        MenuFavoriteViewHolder holder = new MenuFavoriteViewHolder(LayoutInflater.from(activity).inflate(R.layout.menu_favorite_row, null));
        fragment.presenter.bindFavorite(0, holder);
        holder.addToCart.performClick();
        CartManager.Line line = CartManager.adder.lines.get(0);
        assertEquals("i1 c1 7.5 1", line.menuItem.getId() + " " + line.menuCategory.getId() + " " + line.price + " " + line.quantity);
        prefs("Restaurant", "{\"attributes\":{\"menu_only\":true}}");
        holder.addToCart.performClick();
        assertEquals("Sorry, ordering is not available at the moment", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CartManager.adder.lines.size());
    }
}
