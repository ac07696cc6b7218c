/*
 * Loads the selected store's menu in one of two ways: it parses a backend JSON reply into sorted
 * categories and items and writes them to the local database, or it reads those rows back. Either
 * way the result is posted to the main thread, replaces the held category list and is reported to
 * the MenuPresenter view. The menu queries (categories, the flattened item list, lookups by id or
 * name) are rebuilt from that list on each call. A second set of fields tracks one item being
 * configured: its size, modifiers, component choices, removed ingredients and quantity. The bind
 * methods show and change that state, and getItemPrice sums it into a price that it pushes to the
 * view. selectItem must come before those item calls, which dereference selectedItem.
 */
package app.menu;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.skylinedynamics.menu.viewholders.IngredientViewHolder;
import com.skylinedynamics.menu.viewholders.MenuCategoryViewHolder;
import com.skylinedynamics.menu.viewholders.MenuItemViewHolder;
import com.skylinedynamics.menu.viewholders.ModifierGroupViewHolder;
import com.skylinedynamics.menu.viewholders.ModifierItemViewHolder;
import com.skylinedynamics.menu.viewholders.ModifierItemViewHolderNew;
import com.skylinedynamics.menu.viewholders.SizeViewHolder;
import com.skylinedynamics.newmenu.viewholder.MenuCouponViewHolder;
import com.skylinedynamics.newmenu.viewholder.MenuFavoriteViewHolder;
import com.skylinedynamics.newmenu.viewholder.MenuPopularViewHolder;
import com.skylinedynamics.newmenu.viewholder.MenuRecentViewHolder;
import com.skylinedynamics.solosdk.api.models.objects.Campaign;
import com.skylinedynamics.solosdk.api.models.objects.ComponentModifierItem;
import com.skylinedynamics.solosdk.api.models.objects.Favorite;
import com.skylinedynamics.solosdk.api.models.objects.Ingredient;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategoryItem;
import com.skylinedynamics.solosdk.api.models.objects.MenuItemComponents;
import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;
import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import base.BaseView;
import core.AppContext;
import core.CartManager;
import menu.listeners.MenuItemClickListener;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.skylinedynamics.database.AppDatabase;
import com.skylinedynamics.database.entities.MenuCategoryEntity;
import com.skylinedynamics.database.entities.MenuItemEntity;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import api.ApiCallback;
import network.RequestTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the menu screens: loads the selected store's menu and keeps the state of the item being
 * edited, telling its MenuPresenter view what changed.
 */
public final class MenuController implements MenuView {
    public int menuRequestCount;
    /**
     * Public and reassignable; the view callbacks read it when they run, including those posted to
     * the main thread later.
     */
    public MenuPresenter view;
    // The item being edited and the choices made on it.
    private MenuItem selectedItem;
    /**
     * Compared by identity in bindSize, so it has to be one of selectedItem's own size objects, as
     * showToast assigns it.
     */
    private ModifierItem selectedSize;
    /**
     * One set for all modifier groups of the item; a HashSet, so a modifier counts once in
     * countSelected and getItemPrice however often it is selected.
     */
    private final Set<ModifierItem> selectedModifiers = new HashSet<>();
    /**
     * Holds the unchecked ingredients, so an empty set means every ingredient row shows as
     * checked.
     */
    private final Set<Ingredient> removedIngredients = new HashSet<>();
    /**
     * Keyed by component group position, keeping one chosen item per group; a new choice in a
     * group replaces the old one and its price.
     */
    private final Map<Integer, ComponentModifierItem> componentModifiers = new HashMap<>();
    /**
     * Multiplier used by getItemPrice; it changes only when getItemPrice is given a quantity other
     * than -1.
     */
    private int quantity = 1;
    /**
     * Index into getMenuCategories read by getSelectedCategory and getSelectedPosition; it is not
     * clamped, so it must stay below getCategorySize.
     */
    private int categoryPosition;
    private final ArrayList<Favorite> favorites = new ArrayList<>();
    private String currentQuery;

    public MenuController(MenuPresenter view) {
        this.view = view;
    }

    /**
     * Adds one unit at the given price under the item's category from the loaded menu, which is
     * null when no loaded category holds the item; the image only supplies a Context.
     */
    public void addItemToCart(ImageView image, MenuItem menuItem, double price) {
        CartManager.adder.add(image.getContext(), menuItem, findCategoryForItem(menuItem), price, 1);
    }

    @Override
    public void setFilters(boolean first, boolean second, boolean third) {
    }

    /**
     * Resets only the component choices; the size, modifiers, removed ingredients and quantity
     * keep their values.
     */
    @Override
    public void clearSelection() {
        componentModifiers.clear();
    }

    /**
     * Rebuilds the whole category list on every call, so calling it in a loop costs one pass over
     * the menu each time.
     */
    @Override
    public int getCategorySize() {
        return getMenuCategories().size();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 to getCategorySize() - 1.
     */
    @Override
    public MenuCategory getCategoryAt(int position) {
        return getMenuCategories().get(position);
    }

    @Override
    public MenuCategory getSelectedCategory() {
        return getCategoryAt(categoryPosition);
    }

    /**
     * Counts cart lines, not units: a single line of quantity 3 gives 1.
     */
    @Override
    public int getCartCount() {
        return CartManager.adder.lines.size();
    }

    /**
     * Sums price times quantity over the lines, e.g. 2.50 × 2 plus 4.00 × 1 gives 9.00; an empty
     * cart gives 0.
     */
    @Override
    public double getTotal() {
        double total = 0;
        for (CartManager.Line line : CartManager.adder.lines) {
            total += line.price * line.quantity;
        }
        return total;
    }

    @Override
    public MenuItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {
        view.onItemInCategory(menuCategory, menuItem);
    }

    /**
     * Flattens all categories, in menu order, into a new list on each call; an item listed under
     * two categories appears twice.
     */
    @Override
    public ArrayList<MenuItem> getMenuItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        for (MenuCategoryItem categoryItem : menuCategoryItems) {
            items.addAll(categoryItem.getAttributes().getMenuItems());
        }
        return items;
    }

    @Override
    public ArrayList<MenuItem> getPopularItems() {
        return null;
    }

    @Override
    public ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components) {
        return components;
    }

    @Override
    public int getRecentCount() {
        return 0;
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        return favorites;
    }

    @Override
    public void addFavorite(Favorite favorite) {
        favorites.add(favorite);
    }

    @Override
    public boolean hasFavorites() {
        return !favorites.isEmpty();
    }

    @Override
    public int getFavoriteCount() {
        return favorites.size();
    }

    /**
     * Returns the first item in menu order whose name equals the argument exactly, case included,
     * or null when there is none.
     */
    @Override
    public MenuItem findItemByName(String name) {
        for (MenuItem item : getMenuItems()) {
            if (item.getAttributes().getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Linear search by id over the flattened menu; bindFavorite and openItemDetail receive null
     * when the id is not in the loaded menu.
     */
    @Override
    public MenuItem findMenuItem(String id) {
        for (MenuItem item : getMenuItems()) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void removeItem(MenuItem menuItem) {
    }

    /**
     * Repeats the last loadMenu with its stored name and type; both are null before any load.
     */
    @Override
    public void refreshMenu() {
        loadMenu(menuName, menuType);
    }

    @Override
    public String getCurrentQuery() {
        return currentQuery;
    }

    /**
     * Empties the shared cart line list directly, then notifies the view.
     */
    @Override
    public void clearCart() {
        CartManager.adder.lines.clear();
        view.onCartCleared();
    }

    /**
     * Counts categories, not items; getItemCount gives the number of items.
     */
    @Override
    public int getMenuSize() {
        return menuCategoryItems.size();
    }

    /**
     * Matches with MenuCategory.equals against a freshly built list; returns -1 when the category
     * is absent.
     */
    @Override
    public int indexOfCategory(MenuCategory menuCategory) {
        return getMenuCategories().indexOf(menuCategory);
    }

    /**
     * Removes the category from the held menu itself, so later categories move down one position.
     */
    @Override
    public void removeCategoryAt(int position) {
        menuCategoryItems.remove(position);
    }

    @Override
    public void scrollToPosition(int position) {
        view.onPositionChanged(position);
    }

    @Override
    public void setCategoryPosition(int position) {
        categoryPosition = position;
    }

    /**
     * true maps to onRefresh and false to onDataLoaded; showLoading, hideLoading and
     * setLoadingVisible all go through here.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            view.onRefresh();
        } else {
            view.onDataLoaded();
        }
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
    }

    @Override
    public void bindCategory(int position, MenuCategoryViewHolder holder, boolean selected) {
    }

    @Override
    public void bindMenuItem(MenuCategory menuCategory, int position, MenuItemViewHolder holder) {
    }

    @Override
    public void bindRecent(int position, MenuRecentViewHolder holder) {
    }

    /**
     * Resolves the favourite's menu item id against the loaded menu, so the menu has to be loaded
     * before favourites are bound.
     */
    @Override
    public void bindFavorite(int position, MenuFavoriteViewHolder holder) {
        Favorite favorite = favorites.get(position);
        MenuItem menuItem = findMenuItem(favorite.getAttributes().getMenuItemId());
        holder.presenter = this;
        holder.name.setText(menuItem.getAttributes().getName());
        holder.addToCart.setOnClickListener(new MenuItemClickListener(holder, menuItem, favorite, 1));
    }

    @Override
    public void bindPopular(int position, MenuPopularViewHolder holder) {
    }

    @Override
    public void bindCoupon(int position, MenuCouponViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return getMenuItems().size();
    }

    /**
     * Returns a new list on each call, so adding to or removing from it leaves the menu unchanged;
     * the category objects themselves are shared.
     */
    @Override
    public List<MenuCategory> getMenuCategories() {
        List<MenuCategory> list = new ArrayList<>();
        for (MenuCategoryItem categoryItem : menuCategoryItems) {
            list.add(categoryItem.getAttributes().getMenuCategory());
        }
        return list;
    }

    @Override
    public void scrollToTop() {
        scrollToPosition(0);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showEmptyState() {
        view.onNoResults();
    }

    @Override
    public int getScrollPosition() {
        return 0;
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void showErrorMessage(String message) {
        view.onMessage(message);
    }

    @Override
    public void addMenuItem(MenuItem menuItem) {
    }

    @Override
    public void setSearchMode(boolean enabled, String query) {
    }

    /**
     * Returns the first category whose item list contains the item by equals, or null, which
     * addItemToCart and getItemPrice pass on unchanged.
     */
    @Override
    public MenuCategory findCategoryForItem(MenuItem menuItem) {
        for (MenuCategoryItem categoryItem : menuCategoryItems) {
            if (categoryItem.getAttributes().getMenuItems().contains(menuItem)) {
                return categoryItem.getAttributes().getMenuCategory();
            }
        }
        return null;
    }

    @Override
    public void updateCategory(int position, MenuCategory menuCategory) {
        view.onCategoryChanged(position, menuCategory);
    }

    @Override
    public void showCategoryName(String name) {
        view.onTitleChanged(name);
    }

    /**
     * The view receives null when the id is not in the loaded menu.
     */
    @Override
    public void openItemDetail(String itemId) {
        view.onItemDetail(findMenuItem(itemId));
    }

    @Override
    public void selectCategory(MenuCategory menuCategory) {
        view.onCategorySelected(menuCategory);
    }

    @Override
    public void collapseSections() {
    }

    /**
     * Sets only the item; the size, modifiers, components, removed ingredients and quantity from
     * an earlier item stay as they were.
     */
    @Override
    public void selectItem(MenuItem menuItem) {
        selectedItem = menuItem;
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        setRefreshing(visible);
    }

    @Override
    public void showNoConnection() {
    }

    @Override
    public void bindIngredient(int position, IngredientViewHolder holder) {
        Ingredient ingredient = selectedItem.getIngredients().get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // Detaches the old listener before setChecked so that rebinding a recycled checkbox does
        // not report a change for the ingredient it showed before.
        box.setOnCheckedChangeListener(null);
        box.setText(ingredient.getAttributes().getName());
        // Ingredients start checked; only those in removedIngredients show as unchecked.
        box.setChecked(!removedIngredients.contains(ingredient));
        box.setOnCheckedChangeListener((button, checked) -> holder.listener.onIngredientChanged(checked, ingredient));
    }

    /**
     * Records removals rather than selections: unchecking adds the ingredient to the set and
     * checking takes it out, so repeated calls leave the same state.
     */
    @Override
    public void setIngredientChecked(boolean checked, Ingredient ingredient) {
        if (checked) {
            removedIngredients.remove(ingredient);
        } else {
            removedIngredients.add(ingredient);
        }
    }

    /**
     * The label is the group name, a space and the number of its items now selected, e.g. "Sauces
     * 2".
     */
    @Override
    public void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean expanded) {
        ModifierGroup group = selectedItem.getModifierGroups().get(position);
        ((TextView) holder.itemView).setText(group.getAttributes().getName() + " " + getSelectedModifierCount(group));
    }

    @Override
    public void bindModifierItem(int groupPosition, ModifierGroup modifierGroup, int position, ModifierItemViewHolder holder) {
        ModifierItem item = modifierGroup.getModifierItems().get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(item.getAttributes().getName());
        // The row shows as selected while its item is in the shared selection set.
        text.setSelected(selectedModifiers.contains(item));
        // Each tap flips the item's membership, redraws the whole list so every row's selected
        // state refreshes, then recomputes the price at the stored quantity; the row's direct
        // parent must be a RecyclerView for the cast to hold.
        text.setOnClickListener(v -> {
            updateModifierGroup(modifierGroup, item, groupPosition, position, 1, !selectedModifiers.contains(item));
            ((RecyclerView) v.getParent()).getAdapter().notifyDataSetChanged();
            getItemPrice(selectedItem, -1);
        });
    }

    @Override
    public void bindModifierItemNew(ModifierGroup modifierGroup, int position, ModifierItemViewHolderNew holder) {
    }

    /**
     * Only the selected flag is passed on; setModifierItemSelected reads the item again from the
     * group by position.
     */
    @Override
    public void updateModifierGroup(ModifierGroup modifierGroup, ModifierItem modifierItem, int groupPosition, int position, int quantity, boolean selected) {
        setModifierItemSelected(selected, groupPosition, modifierGroup, position, modifierItem);
    }

    @Override
    public void updateModifierItemQuantity(ModifierItem modifierItem, int groupPosition, int position, int quantity, int count) {
    }

    /**
     * Shows the item's size at this position; the highlight and the click handling follow below.
     */
    @Override
    public void bindSize(int position, SizeViewHolder holder) {
        ModifierItem size = selectedItem.getSizes().get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(size.getAttributes().getName());
        // Identity match, so only the exact object held in selectedSize is highlighted.
        text.setSelected(size == selectedSize);
        // Taps go to the holder's listener and do not change selectedSize here.
        text.setOnClickListener(v -> holder.listener.onModifierItemChanged(size));
    }

    /**
     * Counts the list's entries found in the shared set, so a modifier listed twice counts twice.
     */
    @Override
    public int countSelected(List<ModifierItem> modifierItems) {
        int count = 0;
        for (ModifierItem item : modifierItems) {
            if (selectedModifiers.contains(item)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void loadItemImage(ImageView imageView, MenuItem menuItem, double value) {
    }

    @Override
    public double getItemPrice(MenuItem menuItem, int quantity) {
        // -1 keeps the stored quantity, so repricing after a choice changes reuses the last
        // quantity set; any other value, 0 included, replaces it.
        if (quantity != -1) {
            this.quantity = quantity;
        }
        // Base price plus the chosen size, every selected modifier and every component choice, all
        // times the quantity: base 10, size 2, one modifier 1.5 and quantity 2 give (10 + 2 + 1.5)
        // × 2 = 27.
        double price = menuItem.getAttributes().getPrice();
        if (selectedSize != null) {
            price += selectedSize.getAttributes().getPrice();
        }
        for (ModifierItem item : selectedModifiers) {
            price += item.getAttributes().getPrice();
        }
        for (ComponentModifierItem item : componentModifiers.values()) {
            price += item.getAttributes().getPrice();
        }
        price *= this.quantity;
        // Pushes the result to the view on every call, so even a plain price query updates the
        // screen.
        view.onItemPriceChanged(menuItem, findCategoryForItem(menuItem), price);
        return price;
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    @Override
    public void setComponentModifier(ComponentModifierItem componentModifierItem, int groupPosition, int position) {
        // The first choice of a component updates its row; a later one also clears the old choice's row.
        ComponentModifierItem old = componentModifiers.put(groupPosition, componentModifierItem);
        // The choice list of that component group, in which the old and new rows are found.
        List<ComponentModifierItem> items = selectedItem.getComponents().get(groupPosition).getComponentModifierItems();
        if (old == null) {
            view.onComponentsSelected(groupPosition, items, position);
        } else {
            // Example: picking row 2 and then row 0 in group 1 first reports row 2, then old row 2
            // and new row 0; indexOf gives -1 if the old choice is no longer in the list.
            view.onModifiersSelected(groupPosition, items, items.indexOf(old), position);
        }
    }

    @Override
    public void setModifierItemQuantity(boolean increase, int groupPosition, ModifierGroup modifierGroup, int position, ModifierItem modifierItem) {
    }

    @Override
    public void setModifierItemSelected(boolean selected, int groupPosition, ModifierGroup modifierGroup, int position, ModifierItem modifierItem) {
        // The item is read from the group by position, so the position decides which item is
        // toggled, not the modifierItem argument.
        ModifierItem item = modifierGroup.getModifierItems().get(position);
        if (selected) {
            selectedModifiers.add(item);
        } else {
            selectedModifiers.remove(item);
        }
    }

    @Override
    public boolean isModifierValid(ModifierGroup modifierGroup, int count) {
        // Both bounds are inclusive: with minimum 1 and maximum 3, counts 1 to 3 pass and 0 or 4
        // fail.
        return count >= modifierGroup.getAttributes().getMinimum() && count <= modifierGroup.getAttributes().getMaximum();
    }

    @Override
    public int getModifierItemCount(ModifierGroup modifierGroup) {
        return modifierGroup.getModifierItems().size();
    }

    /**
     * Number of this group's items in the shared selection set, which bindModifierGroup puts in
     * the label.
     */
    @Override
    public int getSelectedModifierCount(ModifierGroup modifierGroup) {
        return countSelected(modifierGroup.getModifierItems());
    }

    @Override
    public void navigateBack() {
    }

    @Override
    public void showError(String message) {
        currentQuery = message;
    }

    @Override
    public void showMessage(String message) {
        view.onMessage(message);
    }

    @Override
    public void showInfo(String message) {
        view.onMessage(message);
    }

    @Override
    public void showToast(String message) {
        // The message is shown as a short toast on AppContext's instance before the size check
        // below.
        Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();
        // A size's id selects that size, from the size rows and the size segments alike.
        for (ModifierItem size : selectedItem.getSizes()) {
            if (message.equals(size.getId())) {
                selectedSize = size;
                // Reprices at the stored quantity each time a size id matches.
                getItemPrice(selectedItem, -1);
            }
        }
    }

    @Override
    public void setItemVisible(boolean visible, int position) {
        view.onVisibilityChanged(visible, position);
    }

    @Override
    public List<Campaign> getCampaigns() {
        return null;
    }

    @Override
    public int getSelectedPosition() {
        return categoryPosition;
    }

    @Override
    public int getRecentSize() {
        return 0;
    }

    @Override
    public void clearFilters() {
    }

    // Menu loading: one load at a time, off the main thread; the loaded menu, by category.
    private static final ExecutorService menuExecutor = Executors.newSingleThreadExecutor();
    /**
     * One database handle per controller, built on AppContext's instance; parseMenu writes through
     * it.
     */
    final AppDatabase database = new AppDatabase(AppContext.getInstance());
    /**
     * Loads replace the whole list on the main thread in onMenuLoaded; the menu getters all read
     * it.
     */
    ArrayList<MenuCategoryItem> menuCategoryItems = new ArrayList<>();
    /**
     * Kept from the last loadMenu so that refreshMenu can repeat it and parseMenu can pass it to
     * onMenuLoaded.
     */
    private String menuName;
    private String menuType;

    /**
     * The executor is static and single-threaded, so loads from all controllers queue and run one
     * after another; the name and type are stored before queuing, so the latest call's values are
     * the ones refreshMenu reuses.
     */
    public void loadMenu(String name, String type) {
        menuName = name;
        menuType = type;
        menuExecutor.execute(new MenuLoadTask(this, database, name, type));
    }

    /**
     * Reads {"data":{"categories":[...],"items":[...]}} (each item names its category_id), orders
     * it by display order, stores it under the selected store's id and hands it on.
     */
    public void parseMenu(JSONObject response) throws JSONException {
        // A missing "data", "categories" or "items" key throws JSONException before any database
        // write.
        JSONObject data = response.getJSONObject("data");
        Gson gson = new Gson();
        ArrayList<MenuCategory> categories = gson.fromJson(data.getJSONArray("categories").toString(), new CategoryListToken().getType());
        ArrayList<MenuItem> items = gson.fromJson(data.getJSONArray("items").toString(), new MenuItemListToken().getType());
        Collections.sort(categories, new CategorySortComparator());
        // Sorting the items before grouping means each category receives its items in display
        // order.
        Collections.sort(items, new ItemDisplayOrderComparator());
        String menuId = AppContext.getInstance().getSelectedStore().getId();
        ArrayList<MenuCategoryItem> loaded = new ArrayList<>();
        for (MenuCategory category : categories) {
            database.menuCategoryDao().insert(menuId, menuId, category);
            MenuCategoryItem categoryItem = new MenuCategoryItem();
            categoryItem.getAttributes().setMenuCategory(category);
            // Each category scans every item, so the work grows with categories × items, and an
            // item whose category_id matches no category is neither stored nor shown.
            for (MenuItem item : items) {
                if (!category.getId().equals(item.getAttributes().getCategoryId())) {
                    continue;
                }
                // The nested lists are sorted in place before storing, so the database rows and
                // the in-memory item keep the same order.
                Collections.sort(item.getModifierGroups(), new ModifierGroupSortComparator());
                Collections.sort(item.getIngredients(), new IngredientOrderComparator());
                Collections.sort(item.getAllergens(), new AllergenOrderComparator());
                database.menuItemDao().insert(menuId, category.getId(), item, "sizes", "modifier_groups", "ingredients", "allergens", "components");
                for (ModifierGroup group : item.getModifierGroups()) {
                    Collections.sort(group.getModifierItems(), new ModifierItemOrderComparator());
                    database.modifierGroupDao().insert(menuId, item.getId(), group, "modifier_items");
                    for (ModifierItem modifierItem : group.getModifierItems()) {
                        // Modifier items are keyed by the item and group ids joined with a colon,
                        // e.g. item 12 and group 5 give "12:5".
                        database.modifierItemDao().insert(menuId, item.getId() + ":" + group.getId(), modifierItem);
                    }
                }
                for (Object size : item.getSizes()) database.sizeDao().insert(menuId, item.getId(), size);
                for (Object ingredient : item.getIngredients()) database.ingredientDao().insert(menuId, item.getId(), ingredient);
                for (Object allergen : item.getAllergens()) database.allergenDao().insert(menuId, item.getId(), allergen);
                for (Object component : item.getComponents()) database.componentDao().insert(menuId, item.getId(), component);
                categoryItem.getAttributes().getMenuItems().add(item);
            }
            loaded.add(categoryItem);
        }
        // The cache time is saved in milliseconds only after all rows are written; an exception
        // earlier leaves the old value.
        AppContext.getInstance().preferences.edit().putLong("MenuCached", new Date().getTime()).apply();
        // Passes the stored menuName and menuType, not values taken from the response.
        onMenuLoaded(menuName, menuType, loaded);
    }

    /**
     * Rebuilds the same category-to-items structure from the rows stored for the selected store,
     * in the order the DAOs return them, and hands it on as parseMenu does; nothing is sorted
     * here.
     */
    public void loadMenuFromDatabase(AppDatabase appDatabase, String name, String type) {
        String menuId = AppContext.getInstance().getSelectedStore().getId();
        ArrayList<MenuCategoryItem> loaded = new ArrayList<>();
        for (MenuCategoryEntity entity : appDatabase.menuCategoryDao().getByMenu(menuId)) {
            MenuCategoryItem categoryItem = new MenuCategoryItem();
            categoryItem.getAttributes().setMenuCategory(MenuCategoryEntity.toDomain(entity));
            for (MenuItemEntity item : appDatabase.menuItemDao().getByMenuAndCategory(menuId, categoryItem.getAttributes().getMenuCategory().getId())) {
                categoryItem.getAttributes().getMenuItems().add(MenuItemEntity.toDomain(item));
            }
            loaded.add(categoryItem);
        }
        onMenuLoaded(name, type, loaded);
    }

    public void onMenuLoaded(String name, String type, ArrayList<MenuCategoryItem> categories) {
        // Callers may be on a worker thread; posting makes the list swap and onItemsLoaded a
        // single step on the main thread, where the getters and binders read the list.
        new Handler(Looper.getMainLooper()).post(() -> {
            menuCategoryItems = categories;
            view.onItemsLoaded(true, categories);
        });
    }

    /** Asks the backend for the customer's favourites, adds each and tells the view. */
    public void loadFavorites() {
        // GET on the favorites path with no body; the callback uses this controller's addFavorite,
        // favorites and view.
        new RequestTask("GET", "favorites", null, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONArray data = ((JSONObject) response).optJSONArray("data");
                Gson gson = new Gson();
                // The array is turned into Favorite objects inside the post, on the main thread,
                // where the bind methods also read favorites.
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (int i = 0; i < data.length(); i++) {
                        // Parsed favourites are appended to those already held.
                        addFavorite(gson.fromJson(data.optJSONObject(i).toString(), Favorite.class));
                    }
                    view.onFavoritesLoaded(true, favorites);
                });
            }

            @Override
            public void onError(Object error) {
                // Failure still reports the current list, flagged false.
                new Handler(Looper.getMainLooper()).post(() -> view.onFavoritesLoaded(false, favorites));
            }
        }).execute();
    }

    public void handleMenuFailure(String name, String type) {
        // Reports failure with an empty list and leaves the held menu as it was.
        new Handler(Looper.getMainLooper()).post(() -> view.onItemsLoaded(false, new ArrayList<>()));
    }
}
