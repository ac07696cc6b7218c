/*
 * Turns a click on the order control into a cart addition for one menu item. It first stops with a
 * message when the restaurant is menu-only. It then reads the quantity text and stops silently if
 * that does not parse. Next it passes the search text to the presenter and either sets the
 * category position or clears the cart. Finally it adds the item with the fragment's price and the
 * quantity, and posts a cart update event when an activity is present.
 */
package menu.listeners;

import android.view.View;

import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.firebase.FirebaseService;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import databinding.MenuItemFragmentBinding;

import core.CartManager;
import core.AppContext;
import core.CartUpdateTask;
import events.EventBus;
import app.menu.MenuView;
import runtime.Checks;

/*
    Click listener for a menu item when clicked for order
*/
public final class MenuItemOrderClickListener implements View.OnClickListener {
  public final MenuItemFragment fragment;
  public final BaseActivity activity;
  public final MenuItem menuItem;
  public final MenuCategory menuCategory;

  @Override
  public final void onClick(View v) {
    final MenuItemFragment fragment = this.fragment;
    final BaseActivity activity = this.activity;
    final MenuItem menuItem = this.menuItem;
    final MenuCategory category = this.menuCategory;
    Checks.requireParam(fragment, "this$0");
    Checks.requireParam(menuItem, "$menuItem");
    Checks.requireParam(category, "$menuCategory");
    // Menu-only mode ends the click after the message, before the quantity is even read.
    if (AppContext.getInstance().getRestaurant().getAttributes().getMenuOnly()) {
      MenuItemFragmentBinding binding = fragment.binding;
      if (binding == null) {
        Checks.failUninitialized("binding");
        throw null;
      }
      FirebaseService.showMessage(
          AppContext.getInstance().getString("menu_only_message",
              "Sorry, ordering is not available at the moment"),
          binding.root.getContext());
      return;
    }
    MenuItemFragmentBinding binding = fragment.binding;
    if (binding == null) {
      Checks.failUninitialized("binding");
      throw null;
    }
    // Quantity is parsed from the input text first; empty or non-numeric text changes nothing.
    int quantity;
    // For example, "3" gives 3, while "" or "3a" returns early; a negative text such as "-1" still
    // parses and the flow continues.
    try {
      quantity = Integer.parseInt(binding.quantityInput.getText().toString());
    } catch (NumberFormatException e) {
      return;
    }
    String searchText = binding.searchInput.getText().toString();
    if (searchText == null) {
      searchText = "";
    }
    MenuView presenter = fragment.presenter;
    if (presenter == null) {
      Checks.failUninitialized("menuPresenter");
      throw null;
    }
    if (searchText.length() == 0) {
      presenter.showError("");
    } else {
      presenter.showError(searchText);
    }
    // A negative categoryPosition clears the cart before the addition instead of setting a
    // position.
    if (fragment.categoryPosition >= 0) {
      presenter.setCategoryPosition(fragment.categoryPosition);
    } else {
      presenter.clearCart();
    }
    CartManager.adder
        .add(activity, menuItem, category,
            fragment.price,
            quantity);
    // The cart addition above runs even with a null activity; only the event post is skipped.
    if (activity != null) {
      EventBus bus = EventBus.getInstance();
      Checks.requireExpression(bus, "getInstance()");
      bus.getBus().post(new CartUpdateTask(
          bus, activity, menuItem, fragment.price));
    }
  }

  public MenuItemOrderClickListener(MenuItemFragment menuItemFragment, BaseActivity baseActivity,
      MenuItem item,
      MenuCategory menuCategory) {
    this.fragment = menuItemFragment;
    this.activity = baseActivity;
    this.menuItem = item;
    this.menuCategory = menuCategory;
  }
}
