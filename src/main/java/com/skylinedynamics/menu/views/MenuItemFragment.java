/*
 * Shows one menu item for ordering, driven by a MenuController that reports back through the
 * MenuPresenter methods. onCreateView builds the binding and the presenter and requests the pickup
 * menu. A successful onItemsLoaded looks up the item named in the fragment arguments, and showItem
 * fills the name, the size and single/combo toggles, the four lists and the click handlers, then
 * requests a price. Prices arrive in onItemPriceChanged, which stores and formats them, while
 * combo and modifier selections are posted to a main-looper handler. The rest of the presenter
 * callbacks have empty bodies here.
 */
package com.skylinedynamics.menu.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.menu.adapters.CombosListAdapter;
import com.skylinedynamics.menu.adapters.IngredientAdapter;
import com.skylinedynamics.menu.adapters.ModifierGroupAdapter;
import com.skylinedynamics.menu.adapters.SizeAdapter;
import com.skylinedynamics.solosdk.api.models.objects.Campaign;
import com.skylinedynamics.solosdk.api.models.objects.ComponentModifierItem;
import com.skylinedynamics.solosdk.api.models.objects.Favorite;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;
import com.skylinedynamics.solosdk.api.models.objects.Store;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ParameterizedCallback;
import app.callbacks.SwitchingCallback;
import app.interaction.EventTracker;
import app.menu.MenuController;
import app.menu.MenuPresenter;
import core.AppContext;
import databinding.MenuItemFragmentBinding;
import menu.listeners.ComboItemUpdateRunnable;
import menu.listeners.ComboModifierUpdateRunnable;
import menu.listeners.MenuItemClickListener;
import menu.listeners.MenuItemFragmentArgs;
import menu.listeners.MenuItemFragmentCallbacks;
import menu.listeners.MenuItemOrderClickListener;
import menu.listeners.ShowMessageRunnable;

/**
 * One menu item to order: its sizes, its two options (single or combo), modifiers, ingredients,
 * combo choices, favourite icon, special instructions and quantity.
 */
public class MenuItemFragment extends Fragment implements MenuPresenter {
    /**
     * Inflated in onCreateView; showItem and onItemPriceChanged write to it, so neither may run
     * before onCreateView.
     */
    public MenuItemFragmentBinding binding;
    /**
     * Created with this fragment as its callback target; it holds the loaded menu and the selected
     * item that selectOption reprices.
     */
    public MenuController presenter;
    /**
     * These four adapters are rebuilt on every showItem call over the same presenter; the
     * ingredient and size adapters also share one MenuItemFragmentCallbacks.
     */
    public RecyclerView.Adapter ingredientAdapter;
    public RecyclerView.Adapter modifierAdapter;
    public RecyclerView.Adapter sizeAdapter;
    public CombosListAdapter combosAdapter;
    /**
     * Index of the shown item's category as reported by the presenter; -1 until showItem runs.
     */
    public int categoryPosition = -1;
    /**
     * Last raw price from onItemPriceChanged, before formatting.
     */
    public double price;
    /**
     * True when the shown item has at least one size; set in showItem.
     */
    public boolean sizeSelectionEnabled;
    /**
     * Set in showItem from whether the item has combo components; the single and combo buttons are
     * added either way.
     */
    public boolean optionToggleEnabled;
    public boolean selectionChanged;
    public int selectedSizePosition;
    public String selectedSizeId;
    /**
     * Parsed from the fragment arguments in onCreateView; onItemsLoaded reads its menuItemId.
     */
    private MenuItemFragmentArgs args;
    /**
     * Bound to the main looper, so runnables posted by the selection callbacks run on the UI
     * thread after the current message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Order matters: args and binding are set before the presenter starts loading, so a callback
     * from loadMenu finds both ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        args = MenuItemFragmentArgs.fromBundle(getArguments());
        binding = MenuItemFragmentBinding.inflate(inflater, container, false);
        presenter = new MenuController(this);
        presenter.loadMenu("Menu", "pickup");
        return binding.root;
    }

    /**
     * requireActivity throws if the fragment is not attached, and the cast fails unless the host
     * is a BaseActivity.
     */
    private BaseActivity activity() {
        return (BaseActivity) requireActivity();
    }

    /**
     * Records the category index and marks the item selected in the presenter, then rebuilds the
     * screen from this one item: toggles, adapters and listeners are all new on each call.
     */
    private void showItem(MenuItem item) {
        MenuCategory category = presenter.findCategoryForItem(item);
        categoryPosition = presenter.indexOfCategory(category);
        presenter.selectItem(item);
        binding.name.setText(item.getAttributes().getName());
        sizeSelectionEnabled = !item.getSizes().isEmpty();
        // Both groups are cleared first so that a repeated call does not append a second set of
        // buttons.
        binding.sizeGroup.removeAllViews();
        binding.optionGroup.removeAllViews();
        // One button per size in list order; an item with no sizes leaves the group empty.
        for (ModifierItem size : item.getSizes()) {
            binding.sizeGroup.addButton(size.getAttributes().getName());
        }
        binding.sizeGroup.setOnPositionChangedListener(new ParameterizedCallback(this, item));
        optionToggleEnabled = !item.getComponents().isEmpty();
        binding.optionGroup.addButton(getLocalized("single"));
        binding.optionGroup.addButton(getLocalized("combo"));
        binding.optionGroup.setOnPositionChangedListener(new SwitchingCallback(this, 0));
        // One callbacks object is shared by the ingredient and size adapters created next.
        MenuItemFragmentCallbacks callbacks = new MenuItemFragmentCallbacks(this);
        modifierAdapter = new ModifierGroupAdapter(presenter);
        ingredientAdapter = new IngredientAdapter(presenter, callbacks);
        sizeAdapter = new SizeAdapter(presenter, callbacks);
        combosAdapter = new CombosListAdapter(presenter);
        binding.modifiers.setAdapter(modifierAdapter);
        binding.ingredients.setAdapter(ingredientAdapter);
        binding.sizes.setAdapter(sizeAdapter);
        binding.combos.setAdapter(combosAdapter);
        binding.favoriteIcon.setOnClickListener(new MenuItemClickListener(activity(), item, this, 0));
        binding.addButton.setText(getLocalized("add_to_cart"));
        // The add button's listener gets the item and the category found at the top of this
        // method.
        binding.addButton.setOnClickListener(new MenuItemOrderClickListener(this, activity(), item, category));
        presenter.getItemPrice(item, 1);
        // Recorded from now on: these listeners were set after the fragment's view was hooked.
        EventTracker.instance.hookListeners(binding.addButton);
    }

    /**
     * Switches between the single item and the combo, and reprices.
     */
    public void selectOption(boolean combo) {
        binding.combos.setVisibility(combo ? View.VISIBLE : View.GONE);
        // Leaving combo mode clears the presenter's selection before the reprice below runs.
        if (!combo) {
            presenter.clearSelection();
        }
        // Reprices the item selected in showItem, passing -1 where showItem passes 1.
        presenter.getItemPrice(presenter.getSelectedItem(), -1);
    }

    @Override
    public void onItemsLoaded(boolean success, List items) {
        if (success) {
            showItem(presenter.findMenuItem(args.menuItemId));
        } else {
            onMessage(getLocalized("an_error_occurred"));
        }
    }

    @Override
    public void onItemPriceChanged(MenuItem menuItem, MenuCategory menuCategory, double price) {
        this.price = price;
        binding.price.setText(NumberFormat.getInstance().format(price));
    }

    @Override
    public void onComponentsSelected(int position, List<ComponentModifierItem> items, int count) {
        handler.post(new ComboModifierUpdateRunnable(this, position, items, count));
    }

    @Override
    public void onModifiersSelected(int position, List<ComponentModifierItem> items, int groupPosition, int count) {
        handler.post(new ComboItemUpdateRunnable(this, position, items, groupPosition, count));
    }

    @Override
    public void onRefresh() {
        activity().showLoadingDialog();
    }

    @Override
    public void onDataLoaded() {
        activity().dismissDialogs();
    }

    @Override
    public void onMessage(String message) {
        activity().runOnUiThread(new ShowMessageRunnable(activity(), message, 0));
    }

    @Override
    public void onWarning(String message) {
        activity().showError(message);
    }

    @Override
    public void onOptionsSelected(String title, String message) {
        activity().showAlertDialog(title, message);
    }

    @Override
    public void onTitleChanged(String title) {
        activity().setTitle(title);
    }

    @Override
    public String getLocalized(String key) {
        return AppContext.getInstance().getLocalizedString(key);
    }

    @Override
    public void onCampaignSelected(Campaign campaign) {
    }

    @Override
    public void onItemSelected(MenuItem menuItem) {
    }

    @Override
    public void onTotalChanged(double total) {
    }

    @Override
    public void onCartCleared() {
    }

    @Override
    public void onCategorySelected(MenuCategory menuCategory) {
    }

    @Override
    public void onItemAdded(MenuItem menuItem) {
    }

    @Override
    public void onItemRemoved(MenuItem menuItem) {
    }

    @Override
    public void onItemsFiltered(ArrayList<MenuItem> items) {
    }

    @Override
    public void onPopularLoaded(ArrayList<MenuItem> items) {
    }

    @Override
    public void onRecentLoaded(ArrayList<MenuItem> items) {
    }

    @Override
    public void onFavoritesLoaded(boolean success, ArrayList<Favorite> favorites) {
    }

    @Override
    public void onNoResults() {
    }

    @Override
    public void onCampaignsLoaded(List<Campaign> campaigns) {
    }

    @Override
    public void onCategoryItemSelected(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public void onItemDetail(MenuItem menuItem) {
    }

    @Override
    public void onVisibilityChanged(boolean visible, int position) {
    }

    @Override
    public void onStoreSelected(Store store) {
    }

    @Override
    public void onCouponApplied(boolean success, String message) {
    }

    @Override
    public void onCodeEntered(String code) {
    }

    @Override
    public void onItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public void onCategoryChanged(int position, MenuCategory menuCategory) {
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onMenuReloaded() {
    }

    @Override
    public void onSearchResult(String query, String result) {
    }

    @Override
    public void onItemImageLoaded(MenuItem menuItem, ImageView imageView) {
    }
}
