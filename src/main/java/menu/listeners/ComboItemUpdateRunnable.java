/*
 * Applies a new selection within one combo component, then reprices the item through the
 * fragment's presenter. It stores the new selected index on the fragment's combos adapter. When a
 * nested adapter exists for this component position, it refreshes that adapter's old and new rows.
 * It then hands the list to the combos adapter and asks the presenter for the price of its
 * selected item. If the combos adapter is null, the whole step, pricing included, is skipped.
 */
package menu.listeners;

import com.skylinedynamics.menu.adapters.ComboItemListAdapter;
import com.skylinedynamics.menu.adapters.CombosListAdapter;
import com.skylinedynamics.menu.views.MenuItemFragment;

import java.util.List;

import app.menu.MenuView;
import runtime.Checks;

/*
    Selects a new combo item at the given component position, refreshes the old and new rows
    and recalculates the item price.
*/
public final class ComboItemUpdateRunnable implements Runnable {
  public final MenuItemFragment fragment;
  public final int position;
  public final List items;
  public final int oldIndex;
  public final int newIndex;

  @Override
  public final void run() {
    MenuItemFragment menuItemFragment = this.fragment;
    int adapterPosition = this.position;
    List itemsList = this.items;
    int oldPosition = this.oldIndex;
    int selectedIndex = this.newIndex;
    Checks.requireParam(menuItemFragment, "this$0");
    Checks.requireParam(itemsList, "$componentModifierItems");
    CombosListAdapter adapter = menuItemFragment.combosAdapter;
    if (adapter != null) {
      adapter.selectedIndex = selectedIndex;
      // The nested adapter map may have no entry for this position; in that case only the outer
      // adapter is updated.
      if (adapter.adapters.containsKey(adapterPosition)) {
        ComboItemListAdapter itemAdapter = adapter.adapters.get(adapterPosition);
        itemAdapter.items = itemsList;
        // Both rows are refreshed so the old one drops the selection and the new one shows it;
        // when the two indices are equal, the same row is notified twice.
        itemAdapter.notifyItemChanged(oldPosition);
        itemAdapter.notifyItemChanged(selectedIndex);
      }
      adapter.updateItems(adapterPosition, itemsList, selectedIndex);
      // CALCULATING ITEM PRICING
      MenuView presenter = menuItemFragment.presenter;
      if (presenter == null) {
        Checks.failUninitialized("menuPresenter");
        throw null;
      } else {
        presenter.getItemPrice(presenter.getSelectedItem(), -1);
      }
    }
  }

  public ComboItemUpdateRunnable(final MenuItemFragment fragment, int position, List items,
      int oldIndex, int newIndex) {
    this.fragment = fragment; this.position = position; this.items = items; this.oldIndex = oldIndex; this.newIndex = newIndex;
  }
}
