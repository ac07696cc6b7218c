/*
 * Shows the customer's favourites as a vertical list, loaded in two steps through a
 * MenuController. onCreateView builds the RecyclerView in code and requests the pickup menu. A
 * successful onItemsLoaded then requests favourites, and a successful onFavoritesLoaded installs
 * an adapter that takes its row count from the presenter and lets the presenter fill each row. A
 * failure at either step shows the localized generic error. The other presenter callbacks have
 * empty bodies here.
 */
package com.skylinedynamics.newmenu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.newmenu.viewholder.MenuFavoriteViewHolder;
import com.skylinedynamics.solosdk.api.models.objects.Campaign;
import com.skylinedynamics.solosdk.api.models.objects.ComponentModifierItem;
import com.skylinedynamics.solosdk.api.models.objects.Favorite;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.skylinedynamics.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuController;
import app.menu.MenuPresenter;
import core.AppContext;
import menu.listeners.ShowMessageRunnable;

/**
 * The menu screen: loads the menu and then the customer's favourites, one row each with an
 * add-to-cart button.
 */
public class MenuFragment extends Fragment implements MenuPresenter {
    /**
     * Created with this fragment as its callback target; it also owns the favourites data, since
     * the adapter asks it for both count and row content.
     */
    public MenuController presenter;
    /**
     * Built in code rather than inflated, and returned as the fragment's entire view.
     */
    public RecyclerView favoritesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        favoritesList = new RecyclerView(inflater.getContext());
        // A RecyclerView lays out no rows without a layout manager; this one stacks rows
        // vertically.
        favoritesList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        presenter = new MenuController(this);
        presenter.loadMenu("Menu", "pickup");
        return favoritesList;
    }

    @Override
    public void onItemsLoaded(boolean success, List items) {
        if (success) {
            presenter.loadFavorites();
        } else {
            onMessage(getLocalized("an_error_occurred"));
        }
    }

    @Override
    public void onFavoritesLoaded(boolean success, ArrayList<Favorite> favorites) {
        if (!success) {
            onMessage(getLocalized("an_error_occurred"));
            return;
        }
        // Each successful load installs a new adapter, replacing any earlier one, so the list is
        // redrawn from scratch.
        favoritesList.setAdapter(new RecyclerView.Adapter<MenuFavoriteViewHolder>() {
            @Override
            public MenuFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates menu_favorite_row without attaching it, because RecyclerView attaches
                // the row itself; attaching here would throw.
                return new MenuFavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_favorite_row, parent, false));
            }

            @Override
            public void onBindViewHolder(MenuFavoriteViewHolder holder, int position) {
                // Row filling is left to the presenter, which receives the adapter position and
                // the holder.
                presenter.bindFavorite(position, holder);
            }

            @Override
            public int getItemCount() {
                // Asked of the presenter whenever RecyclerView needs it, not cached in the
                // adapter.
                return presenter.getFavoriteCount();
            }
        });
    }

    @Override
    public void onMessage(String message) {
        // requireActivity throws if the fragment is no longer attached; the message then goes
        // through runOnUiThread, as on the item screen.
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.runOnUiThread(new ShowMessageRunnable(activity, message, 0));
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
    public void onComponentsSelected(int position, List<ComponentModifierItem> items, int count) {
    }

    @Override
    public void onModifiersSelected(int position, List<ComponentModifierItem> items, int groupPosition, int count) {
    }

    @Override
    public void onItemPriceChanged(MenuItem menuItem, MenuCategory menuCategory, double price) {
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
    public void onDataLoaded() {
    }

    @Override
    public void onRefresh() {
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
    public void onNoResults() {
    }

    @Override
    public void onCampaignsLoaded(List<Campaign> campaigns) {
    }

    @Override
    public void onWarning(String message) {
    }

    @Override
    public void onCategoryItemSelected(MenuCategory menuCategory, MenuItem menuItem) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void onItemDetail(MenuItem menuItem) {
    }

    @Override
    public void onVisibilityChanged(boolean visible, int position) {
    }

    @Override
    public void onOptionsSelected(String title, String message) {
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
