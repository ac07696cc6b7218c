/*
 * Declares what a menu presenter can ask of the screen: queries on the categories, items, cart,
 * favorites, recents and campaigns it holds; bind methods that fill a given view holder for one
 * position; and commands that scroll, select, refresh, and show loading states, errors or
 * messages. It extends BaseView, so the base methods apply as well. Many methods locate rows by an
 * int position, and the modifier methods pair an item position with a group position.
 */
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

public interface MenuView extends BaseView {
    /**
     * Takes three flags in a single call; only their order tells them apart.
     */
    void setFilters(boolean first, boolean second, boolean third);

    void clearSelection();

    int getCategorySize();

    /**
     * Paired with getCategorySize, this lets a caller walk the categories by position.
     */
    MenuCategory getCategoryAt(int position);

    MenuCategory getSelectedCategory();

    int getCartCount();

    double getTotal();

    MenuItem getSelectedItem();

    void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem);

    ArrayList<MenuItem> getMenuItems();

    ArrayList<MenuItem> getPopularItems();

    /**
     * Takes a list of components and returns a list of the same type, leaving the filtering rule
     * to the implementation.
     */
    ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> components);

    int getRecentCount();

    ArrayList<Favorite> getFavorites();

    void addFavorite(Favorite favorite);

    boolean hasFavorites();

    int getFavoriteCount();

    MenuItem findItemByName(String name);

    MenuItem findMenuItem(String id);

    void removeItem(MenuItem menuItem);

    void refreshMenu();

    String getCurrentQuery();

    void clearCart();

    int getMenuSize();

    int indexOfCategory(MenuCategory menuCategory);

    void removeCategoryAt(int position);

    void scrollToPosition(int position);

    void setCategoryPosition(int position);

    void setRefreshing(boolean refreshing);

    void setSearchEnabled(boolean enabled);

    /**
     * Bind methods hand the view a holder to fill for one position; this one also passes whether
     * that position is selected.
     */
    void bindCategory(int position, MenuCategoryViewHolder holder, boolean selected);

    void bindMenuItem(MenuCategory menuCategory, int position, MenuItemViewHolder holder);

    void bindRecent(int position, MenuRecentViewHolder holder);

    void bindFavorite(int position, MenuFavoriteViewHolder holder);

    void bindPopular(int position, MenuPopularViewHolder holder);

    void bindCoupon(int position, MenuCouponViewHolder holder);

    int getItemCount();

    List<MenuCategory> getMenuCategories();

    void scrollToTop();

    void showRetry();

    void showEmptyState();

    int getScrollPosition();

    void refreshList();

    void showErrorMessage(String message);

    void addMenuItem(MenuItem menuItem);

    void setSearchMode(boolean enabled, String query);

    MenuCategory findCategoryForItem(MenuItem menuItem);

    void updateCategory(int position, MenuCategory menuCategory);

    void showCategoryName(String name);

    void openItemDetail(String itemId);

    void selectCategory(MenuCategory menuCategory);

    void collapseSections();

    void selectItem(MenuItem menuItem);

    void hideKeyboard();

    void setLoadingVisible(boolean visible);

    void showNoConnection();

    void bindIngredient(int position, IngredientViewHolder holder);

    void setIngredientChecked(boolean checked, Ingredient ingredient);

    void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean expanded);

    /**
     * Modifier items are bound with the group's position, the group itself and the item's position
     * inside it.
     */
    void bindModifierItem(int groupPosition, ModifierGroup modifierGroup, int position, ModifierItemViewHolder holder);

    /**
     * Unlike bindModifierItem, this takes no group position and fills a ModifierItemViewHolderNew.
     */
    void bindModifierItemNew(ModifierGroup modifierGroup, int position, ModifierItemViewHolderNew holder);

    /**
     * Passes the group, the item, both positions, a quantity and a selected flag together in one
     * call.
     */
    void updateModifierGroup(ModifierGroup modifierGroup, ModifierItem modifierItem, int groupPosition, int position, int quantity, boolean selected);

    void updateModifierItemQuantity(ModifierItem modifierItem, int groupPosition, int position, int quantity, int count);

    void bindSize(int position, SizeViewHolder holder);

    /**
     * Returns an int computed from a list of modifier items; the counting rule is left to the
     * implementation.
     */
    int countSelected(List<ModifierItem> modifierItems);

    void loadItemImage(ImageView imageView, MenuItem menuItem, double value);

    /**
     * Takes a quantity with the item and returns the price as a double.
     */
    double getItemPrice(MenuItem menuItem, int quantity);

    void showLoading();

    void hideLoading();

    void setComponentModifier(ComponentModifierItem componentModifierItem, int groupPosition, int position);

    /**
     * increase picks the direction of the quantity change for the item at the given group and item
     * positions.
     */
    void setModifierItemQuantity(boolean increase, int groupPosition, ModifierGroup modifierGroup, int position, ModifierItem modifierItem);

    void setModifierItemSelected(boolean selected, int groupPosition, ModifierGroup modifierGroup, int position, ModifierItem modifierItem);

    /**
     * Returns whether a count is acceptable for a modifier group; getModifierItemCount and
     * getSelectedModifierCount each return an int for a group.
     */
    boolean isModifierValid(ModifierGroup modifierGroup, int count);

    int getModifierItemCount(ModifierGroup modifierGroup);

    int getSelectedModifierCount(ModifierGroup modifierGroup);

    void navigateBack();

    /**
     * showError, showMessage, showInfo and showToast each take a single message string, as does
     * showErrorMessage.
     */
    void showError(String message);

    void showMessage(String message);

    void showInfo(String message);

    void showToast(String message);

    void setItemVisible(boolean visible, int position);

    List<Campaign> getCampaigns();

    int getSelectedPosition();

    int getRecentSize();

    void clearFilters();
}
