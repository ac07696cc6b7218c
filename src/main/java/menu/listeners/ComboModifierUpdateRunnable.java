/*
 * Pushes a changed modifier list for one combo component into the fragment's combos adapter, then
 * asks the presenter to price its selected item again. Unlike the item-selection runnable, it
 * neither changes the adapter's selected index nor notifies rows of a nested adapter. If the
 * combos adapter is null, the whole step, pricing included, is skipped.
 */
package menu.listeners;

import com.skylinedynamics.menu.adapters.CombosListAdapter;
import com.skylinedynamics.menu.views.MenuItemFragment;

import java.util.List;

import app.menu.MenuView;
import runtime.Checks;

/*
    Updates the combo modifier items at the given position and recalculates the item price.
*/
public final class ComboModifierUpdateRunnable implements Runnable {
  public final MenuItemFragment fragment;
  public final int position;
  public final List componentModifierItems;
  public final int index;

  @Override
  public final void run() {
    MenuItemFragment menuItemFragment = this.fragment;
    int adapterPosition = this.position;
    List itemsList = this.componentModifierItems;
    int selectedIndex = this.index;
    Checks.requireParam(menuItemFragment, "this$0");
    Checks.requireParam(itemsList, "$componentModifierItems");
    CombosListAdapter adapter = menuItemFragment.combosAdapter;
    if (adapter != null) {
      adapter.updateItems(adapterPosition, itemsList, selectedIndex);
      // CALCULATING ITEM PRICING
      MenuView presenter = menuItemFragment.presenter;
      if (presenter == null) {
        Checks.failUninitialized("menuPresenter");
        // If failUninitialized returns, throw null raises a NullPointerException, so pricing never
        // runs without a presenter.
        throw null;
      } else {
        presenter.getItemPrice(presenter.getSelectedItem(), -1);
      }
    }
  }

  public ComboModifierUpdateRunnable(final MenuItemFragment fragment, int position,
      List componentModifierItems,
      int index) {
    this.fragment = fragment;
    this.position = position;
    this.componentModifierItems = componentModifierItems;
    this.index = index;
  }
}
