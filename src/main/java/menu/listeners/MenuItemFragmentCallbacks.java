/*
 * Relays ingredient and modifier choices from the menu item screen's rows to the fragment's
 * presenter, then redraws the affected lists. Both callbacks need the presenter to be set. The
 * ingredient and modifier adapters are also required, while the size adapter is refreshed only
 * when present.
 */
package menu.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.menu.viewholders.IngredientViewHolder;
import com.skylinedynamics.menu.viewholders.SizeViewHolder;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.solosdk.api.models.objects.Ingredient;
import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

import app.menu.MenuView;
import runtime.Checks;

/*
    Ingredient and size selection callbacks for a MenuItemFragment
*/
public final class MenuItemFragmentCallbacks
    implements IngredientViewHolder.IngredientSelectionListener, SizeViewHolder.SizeSelectionListener {
  public final MenuItemFragment fragment;

  public MenuItemFragmentCallbacks(final MenuItemFragment fragment) {
    this.fragment = fragment;
  }

  /*
      Callback for when an ingredient is checked or unchecked
  */
  @Override
  public final void onIngredientChanged(boolean isChecked, final Ingredient ingredient) {
    final MenuItemFragment fragment = this.fragment;
    Checks.requireParam(fragment, "this$0");
    MenuView presenter = fragment.presenter;
    if (presenter == null) {
      Checks.failUninitialized("menuPresenter");
      throw null;
    }
    // The presenter is updated before notifyDataSetChanged, so the redrawn rows bind against the
    // new checked state.
    presenter.setIngredientChecked(isChecked, ingredient);
    RecyclerView.Adapter ingredientAdapter = fragment.ingredientAdapter;
    Checks.requireNonNull(ingredientAdapter);
    ingredientAdapter.notifyDataSetChanged();
  }

  /*
      Callback for when a modifier item is selected
  */
  public final void onModifierItemChanged(final ModifierItem modifierItem) {
    final MenuItemFragment fragment = this.fragment;
    Checks.requireParam(fragment, "this$0");
    Checks.requireParam(modifierItem, "modifierItem");
    MenuView presenter = fragment.presenter;
    if (presenter == null) {
      Checks.failUninitialized("menuPresenter");
      throw null;
    }
    // Only the modifier id is passed on, and only to showToast; the presenter receives nothing
    // else about the selection here.
    presenter.showToast(modifierItem.getId());
    RecyclerView.Adapter modifierAdapter = fragment.modifierAdapter;
    Checks.requireNonNull(modifierAdapter);
    modifierAdapter.notifyDataSetChanged();
    // A modifier change also redraws the size list; a null size adapter is skipped instead of
    // failing.
    RecyclerView.Adapter sizeAdapter = fragment.sizeAdapter;
    if (sizeAdapter != null) {
      sizeAdapter.notifyDataSetChanged();
    }
  }
}
