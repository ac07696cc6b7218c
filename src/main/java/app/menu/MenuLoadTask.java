/*
 * Loads the selected store's menu from the local database or the network and reports it to
 * MenuController. run rebuilds the categories and their items from the stored rows and calls
 * onMenuLoaded directly when menuCategoryDao has rows for the store id and the MenuCached time is
 * recent. Otherwise it requests the store's menu ref and leaves the outcome to MenuFetchCallback,
 * which reads this task's public fields.
 */
package app.menu;

import com.skylinedynamics.database.AppDatabase;
import com.skylinedynamics.database.entities.MenuCategoryEntity;
import com.skylinedynamics.database.entities.MenuItemEntity;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategoryItem;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import core.AppContext;
import network.ApiClient;

public final class MenuLoadTask implements Runnable {
    public final MenuController presenter;
    public final AppDatabase database;
    public final String menuName;
    public final String menuType;

    public final void run() {
        // The store id keys the stored rows, and the callback receives this same id for its
        // deletes and hasMenu checks.
        String menuID = AppContext.getInstance().getSelectedStore().getId();
        // Use the cached menu while it is less than five minutes old
        if (database.menuCategoryDao().hasMenu(menuID) && (new Date().getTime() - AppContext.getInstance().preferences.getLong("MenuCached", 0)) < 300000) {
            ArrayList<MenuCategoryItem> categories = new ArrayList<>();
            List<MenuCategoryEntity> categoriesTables = database.menuCategoryDao().getByMenu(menuID);
            for (MenuCategoryEntity ce : categoriesTables) {
                MenuCategory category = MenuCategoryEntity.toDomain(ce);
                // Items are read with one query per category, so each item stays under the
                // category it was stored with.
                List<MenuItemEntity> itemsTables = database.menuItemDao().getByMenuAndCategory(menuID, category.getId());
                ArrayList<MenuItem> menuItems = new ArrayList<>();
                for (MenuItemEntity item : itemsTables) {
                    MenuItem menuItem = MenuItemEntity.toDomain(item);
                    menuItems.add(menuItem);
                }
                MenuCategoryItem menuCategoryItem = new MenuCategoryItem();
                menuCategoryItem.getAttributes().setMenuCategory(category);
                menuCategoryItem.getAttributes().setMenuItems(menuItems);
                categories.add(menuCategoryItem);
            }
            presenter.onMenuLoaded(menuName, menuType, categories);
        } else {
            // The counter is raised only on the network path, never when the stored menu is used.
            presenter.menuRequestCount++;
            String menuRef = AppContext.getInstance().getSelectedStore().getAttributes().getMenuRef();
            ApiClient.getInstance().fetchMenu((menuRef), new MenuFetchCallback(this, menuID));
        }
    }

    public MenuLoadTask(MenuController controller, AppDatabase appDatabase, String name, String type) {
        this.presenter = controller;
        this.database = appDatabase;
        this.menuName = name;
        this.menuType = type;
    }
}
