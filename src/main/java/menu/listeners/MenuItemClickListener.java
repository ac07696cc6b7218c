/*
 * Handles two kinds of click, chosen by the kind field, and casts owner and payload to different
 * types for each kind. Kind 0 treats owner as an activity and payload as a menu item fragment. It
 * shows a loading dialog, retints the favorite icon, flips the item's id in the stored favorite
 * set and turns off the presenter's refreshing state. Any other kind treats owner as a favorite
 * row's holder and payload as a favorite, and adds the item to the cart unless the restaurant is
 * menu-only.
 */
package menu.listeners;

import android.graphics.Color;
import android.view.View;

import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.firebase.FirebaseService;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.newmenu.viewholder.MenuFavoriteViewHolder;
import com.skylinedynamics.solosdk.api.models.objects.Favorite;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.menu.MenuView;
import databinding.MenuItemFragmentBinding;
import core.AppContext;
import runtime.Checks;

/*
    click listener that processes clicks on a MenuItem
*/
public final class MenuItemClickListener implements View.OnClickListener {

  /*
      Operation to apply when the View is clicked
  */
  public final int kind;
  /**
   * Cast in onClick to BaseActivity for kind 0 and to MenuFavoriteViewHolder otherwise; an object
   * of the wrong type throws ClassCastException.
   */
  public final Object owner;
  public final MenuItem menuItem;
  public final Object payload;

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        // TOGGLING THE FAVORITE ICON COLOR
        final BaseActivity activity = (BaseActivity) owner;
        MenuItemFragment fragment = (MenuItemFragment) payload;
        Checks.requireParam(menuItem, "$menuItem");
        Checks.requireParam(fragment, "this$0");

        activity.showLoadingDialog();
        // The tint follows whether the id is already in the favorite set: "#DEDEDE" if it is,
        // "#F22424" if not. The id then leaves or joins the set.
        if (AppContext.getInstance().getFavoriteIds().contains(menuItem.getId())) {
          MenuItemFragmentBinding binding = fragment.binding;
          if (binding == null) {
            Checks.failUninitialized("binding");
            throw null;
          }
          binding.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        } else {
          MenuItemFragmentBinding binding = fragment.binding;
          if (binding == null) {
            Checks.failUninitialized("binding");
            throw null;
          }
          binding.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        }
        // The set is copied, edited and written back whole under "FavoriteIds". remove returns
        // false when the id was absent, and then the id is added instead. For example, id "7" in
        // {"7","9"} leaves {"9"}, while id "7" in {"9"} gives {"7","9"}.
        Set<String> favoriteIds = new HashSet<>(AppContext.getInstance().getFavoriteIds());
        if (!favoriteIds.remove(menuItem.getId())) {
          favoriteIds.add(menuItem.getId());
        }
        AppContext.getInstance().preferences.edit().putStringSet("FavoriteIds", favoriteIds).apply();
        MenuView presenter = fragment.presenter;
        if (presenter == null) {
          Checks.failUninitialized("menuPresenter");
          throw null;
        }
        presenter.setRefreshing(false);
        break;

      default:
        // ADDING ITEM TO CART
        final MenuFavoriteViewHolder holder = (MenuFavoriteViewHolder) owner;
        final Favorite favorite = (Favorite) payload;
        Objects.requireNonNull(holder);

        // CHECKING MENU ONLY
        if (AppContext.getInstance().getRestaurant().getAttributes().getMenuOnly()) {
          FirebaseService.showMessage(
              AppContext.getInstance().getString("menu_only_message",
                  "Sorry, ordering is not available at the moment"),
              holder.addToCart.getContext());
        } else {
          // The favorite's own stored price is passed along with the row's image and the menu
          // item.
          holder.presenter.addItemToCart(
              holder.image, menuItem, favorite.getAttributes().getPrice());
        }
        break;
    }
  }

  public MenuItemClickListener(final Object owner, final MenuItem menuItem,
      final Object payload,
      final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.menuItem = menuItem;
    this.payload = payload;
  }
}
