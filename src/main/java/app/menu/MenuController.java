package app.menu;

import android.widget.ImageView;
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
import com.skylinedynamics.solosdk.api.models.objects.MenuItemComponents;
import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;
import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;
import java.util.ArrayList;
import java.util.List;
import base.BaseView;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.skylinedynamics.database.AppDatabase;
import com.skylinedynamics.database.entities.MenuCategoryEntity;
import com.skylinedynamics.database.entities.MenuItemEntity;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategoryItem;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import core.AppContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the menu screens: loads the selected store's menu and keeps the state of the item being
 * edited, telling its MenuPresenter view what changed.
 */
public final class MenuController implements MenuView {
    public int menuRequestCount;
    public MenuPresenter view;

    public MenuController(MenuPresenter view) {
        this.view = view;
    }

    public void addItemToCart(ImageView image, MenuItem menuItem, double price) {
    }

    @Override
    public void setFilters(boolean first, boolean second, boolean third) {
    }

    @Override
    public void clearSelection() {
    }

    @Override
    public int getCategorySize() {
        return 0;
    }

    @Override
    public MenuCategory getCategoryAt(int position) {
        return null;
    }

    @Override
    public MenuCategory getSelectedCategory() {
        return null;
    }

    @Override
    public int getCartCount() {
        return 0;
    }

    @Override
    public double getTotal() {
        return 0;
    }

    @Override
    public MenuItem getSelectedItem() {
        return null;
    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public ArrayList<MenuItem> getMenuItems() {
        return null;
    }

    @Override
    public ArrayList<MenuItem> getPopularItems() {
        return null;
    }

    @Override
    public ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components) {
        return null;
    }

    @Override
    public int getRecentCount() {
        return 0;
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        return null;
    }

    @Override
    public void addFavorite(Favorite favorite) {
    }

    @Override
    public boolean hasFavorites() {
        return false;
    }

    @Override
    public int getFavoriteCount() {
        return 0;
    }

    @Override
    public MenuItem findItemByName(String name) {
        return null;
    }

    @Override
    public MenuItem findMenuItem(String id) {
        return null;
    }

    @Override
    public void removeItem(MenuItem menuItem) {
    }

    @Override
    public void refreshMenu() {
    }

    @Override
    public String getCurrentQuery() {
        return null;
    }

    @Override
    public void clearCart() {
    }

    @Override
    public int getMenuSize() {
        return 0;
    }

    @Override
    public int indexOfCategory(MenuCategory menuCategory) {
        return 0;
    }

    @Override
    public void removeCategoryAt(int position) {
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void setCategoryPosition(int position) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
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

    @Override
    public void bindFavorite(int position, MenuFavoriteViewHolder holder) {
    }

    @Override
    public void bindPopular(int position, MenuPopularViewHolder holder) {
    }

    @Override
    public void bindCoupon(int position, MenuCouponViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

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
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showEmptyState() {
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
    }

    @Override
    public void addMenuItem(MenuItem menuItem) {
    }

    @Override
    public void setSearchMode(boolean enabled, String query) {
    }

    @Override
    public MenuCategory findCategoryForItem(MenuItem menuItem) {
        return null;
    }

    @Override
    public void updateCategory(int position, MenuCategory menuCategory) {
    }

    @Override
    public void showCategoryName(String name) {
    }

    @Override
    public void openItemDetail(String itemId) {
    }

    @Override
    public void selectCategory(MenuCategory menuCategory) {
    }

    @Override
    public void collapseSections() {
    }

    @Override
    public void selectItem(MenuItem menuItem) {
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public void showNoConnection() {
    }

    @Override
    public void bindIngredient(int position, IngredientViewHolder holder) {
    }

    @Override
    public void setIngredientChecked(boolean checked, Ingredient ingredient) {
    }

    @Override
    public void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean expanded) {
    }

    @Override
    public void bindModifierItem(int groupPosition, ModifierGroup modifierGroup, int position, ModifierItemViewHolder holder) {
    }

    @Override
    public void bindModifierItemNew(ModifierGroup modifierGroup, int position, ModifierItemViewHolderNew holder) {
    }

    @Override
    public void updateModifierGroup(ModifierGroup modifierGroup, ModifierItem modifierItem, int groupPosition, int position, int quantity, boolean selected) {
    }

    @Override
    public void updateModifierItemQuantity(ModifierItem modifierItem, int groupPosition, int position, int quantity, int count) {
    }

    @Override
    public void bindSize(int position, SizeViewHolder holder) {
    }

    @Override
    public int countSelected(List<ModifierItem> modifierItems) {
        return 0;
    }

    @Override
    public void loadItemImage(ImageView imageView, MenuItem menuItem, double value) {
    }

    @Override
    public double getItemPrice(MenuItem menuItem, int quantity) {
        return 0;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setComponentModifier(ComponentModifierItem componentModifierItem, int groupPosition, int position) {
    }

    @Override
    public void setModifierItemQuantity(boolean increase, int groupPosition, ModifierGroup modifierGroup, int position, ModifierItem modifierItem) {
    }

    @Override
    public void setModifierItemSelected(boolean selected, int groupPosition, ModifierGroup modifierGroup, int position, ModifierItem modifierItem) {
    }

    @Override
    public boolean isModifierValid(ModifierGroup modifierGroup, int count) {
        return false;
    }

    @Override
    public int getModifierItemCount(ModifierGroup modifierGroup) {
        return 0;
    }

    @Override
    public int getSelectedModifierCount(ModifierGroup modifierGroup) {
        return 0;
    }

    @Override
    public void navigateBack() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showInfo(String message) {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void setItemVisible(boolean visible, int position) {
    }

    @Override
    public List<Campaign> getCampaigns() {
        return null;
    }

    @Override
    public int getSelectedPosition() {
        return 0;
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
    final AppDatabase database = new AppDatabase(AppContext.getInstance());
    ArrayList<MenuCategoryItem> menuCategoryItems = new ArrayList<>();
    private String menuName;
    private String menuType;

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
        JSONObject data = response.getJSONObject("data");
        Gson gson = new Gson();
        ArrayList<MenuCategory> categories = gson.fromJson(data.getJSONArray("categories").toString(), new CategoryListToken().getType());
        ArrayList<MenuItem> items = gson.fromJson(data.getJSONArray("items").toString(), new MenuItemListToken().getType());
        Collections.sort(categories, new CategorySortComparator());
        Collections.sort(items, new ItemDisplayOrderComparator());
        String menuId = AppContext.getInstance().getSelectedStore().getId();
        ArrayList<MenuCategoryItem> loaded = new ArrayList<>();
        for (MenuCategory category : categories) {
            database.menuCategoryDao().insert(menuId, menuId, category);
            MenuCategoryItem categoryItem = new MenuCategoryItem();
            categoryItem.getAttributes().setMenuCategory(category);
            for (MenuItem item : items) {
                if (!category.getId().equals(item.getAttributes().getCategoryId())) {
                    continue;
                }
                Collections.sort(item.getModifierGroups(), new ModifierGroupSortComparator());
                Collections.sort(item.getIngredients(), new IngredientOrderComparator());
                Collections.sort(item.getAllergens(), new AllergenOrderComparator());
                database.menuItemDao().insert(menuId, category.getId(), item, "sizes", "modifier_groups", "ingredients", "allergens", "components");
                for (ModifierGroup group : item.getModifierGroups()) {
                    Collections.sort(group.getModifierItems(), new ModifierItemOrderComparator());
                    database.modifierGroupDao().insert(menuId, item.getId(), group, "modifier_items");
                    for (ModifierItem modifierItem : group.getModifierItems()) {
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
        AppContext.getInstance().preferences.edit().putLong("MenuCached", new Date().getTime()).apply();
        onMenuLoaded(menuName, menuType, loaded);
    }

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
        new Handler(Looper.getMainLooper()).post(() -> {
            menuCategoryItems = categories;
            view.onItemsLoaded(true, categories);
        });
    }

    public void handleMenuFailure(String name, String type) {
        new Handler(Looper.getMainLooper()).post(() -> view.onItemsLoaded(false, new ArrayList<>()));
    }
}
