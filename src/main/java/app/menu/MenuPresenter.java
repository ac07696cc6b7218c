/*
 * Declares the calls a menu presenter accepts, bound through BasePresenter to MenuView as its view
 * type. Every method except getLocalized returns void and carries a selection, a cart or price
 * change, a loaded list, a message or an entered code. getLocalized is the one method that returns
 * a value. No behaviour is defined here; implementations decide what each call does.
 */
package app.menu;

import android.widget.ImageView;

import com.skylinedynamics.solosdk.api.models.objects.Campaign;
import com.skylinedynamics.solosdk.api.models.objects.ComponentModifierItem;
import com.skylinedynamics.solosdk.api.models.objects.Favorite;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.skylinedynamics.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

public interface MenuPresenter extends BasePresenter<MenuView> {
    void onCampaignSelected(Campaign campaign);

    void onItemSelected(MenuItem menuItem);

    void onComponentsSelected(int position, List<ComponentModifierItem> items, int count);

    void onModifiersSelected(int position, List<ComponentModifierItem> items, int groupPosition, int count);

    void onItemPriceChanged(MenuItem menuItem, MenuCategory menuCategory, double price);

    void onTotalChanged(double total);

    void onCartCleared();

    void onCategorySelected(MenuCategory menuCategory);

    void onItemAdded(MenuItem menuItem);

    void onItemRemoved(MenuItem menuItem);

    void onDataLoaded();

    void onRefresh();

    /**
     * items is a raw List, so its element type is not checked at compile time and caller and
     * implementation must agree on it.
     */
    void onItemsLoaded(boolean success, List items);

    void onItemsFiltered(ArrayList<MenuItem> items);

    void onPopularLoaded(ArrayList<MenuItem> items);

    void onRecentLoaded(ArrayList<MenuItem> items);

    /**
     * Like onItemsLoaded, it carries a success flag beside the loaded data.
     */
    void onFavoritesLoaded(boolean success, ArrayList<Favorite> favorites);

    void onNoResults();

    void onCampaignsLoaded(List<Campaign> campaigns);

    void onWarning(String message);

    void onCategoryItemSelected(MenuCategory menuCategory, MenuItem menuItem);

    void onTitleChanged(String title);

    void onItemDetail(MenuItem menuItem);

    void onVisibilityChanged(boolean visible, int position);

    void onMessage(String message);

    void onOptionsSelected(String title, String message);

    void onStoreSelected(Store store);

    void onCouponApplied(boolean success, String message);

    void onCodeEntered(String code);

    void onItemInCategory(MenuCategory menuCategory, MenuItem menuItem);

    /**
     * Takes a key and returns a String.
     */
    String getLocalized(String key);

    void onCategoryChanged(int position, MenuCategory menuCategory);

    void onPositionChanged(int position);

    void onMenuReloaded();

    void onSearchResult(String query, String result);

    void onItemImageLoaded(MenuItem menuItem, ImageView imageView);
}
