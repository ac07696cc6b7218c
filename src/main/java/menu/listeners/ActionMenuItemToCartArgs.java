/*
 * Holds navigation directions bound to the action resource action_menu_item_to_cart, carrying one
 * boolean flag. The action id is fixed in the constructor. getArguments packs the flag under the
 * key "isBranchPreselected". equals, hashCode and toString depend only on that flag, so two
 * instances with the same flag are interchangeable.
 */
package menu.listeners;

import formatting.ArgsStringFormatter;

import android.os.Bundle;
import android.support.v4.media.Helpers;

import com.doesandwich.android.R;

import navigation.NavDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionMenuItemToCartArgs implements NavDirections {
  public final boolean isBranchPreselected;
  public final int actionId;

  public ActionMenuItemToCartArgs(boolean isBranchPreselected) {
    this.isBranchPreselected = isBranchPreselected;
    this.actionId = R.id.action_menu_item_to_cart;
  }

  public ActionMenuItemToCartArgs() {
    // The no-argument form defaults the flag to false.
    this(false);
  }

  @Override
  public final int getActionId() {
    return actionId;
  }

  @Override
  @NotNull
  public final Bundle getArguments() {
    Bundle result = new Bundle();
    // The flag is written even when false, so the bundle always holds exactly this one key.
    result.putBoolean("isBranchPreselected", this.isBranchPreselected);
    return result;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ActionMenuItemToCartArgs)) {
      return false;
    } else {
      ActionMenuItemToCartArgs that = (ActionMenuItemToCartArgs) other;
      return this.isBranchPreselected == that.isBranchPreselected;
    }
  }

  @Override
  public final int hashCode() {
    boolean result = this.isBranchPreselected;
    if (this.isBranchPreselected) {
      result = true;
    }
    // Gives 1 for true and 0 for false, so instances that are equal by flag also hash alike, as
    // equals requires.
    return result ? 1 : 0;
  }

  @Override
  @NotNull
  public final String toString() {
    return ArgsStringFormatter.format(Helpers.newBuilder("ActionMenuItemToCart(isBranchPreselected="), isBranchPreselected, ')');
  }

}
