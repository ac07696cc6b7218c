/*
 * Carries the arguments needed to open a menu item screen: a category id, an item id and an
 * optional cart position. fromBundle rebuilds them from a navigation Bundle. It rejects a missing
 * or null id with IllegalArgumentException and defaults the position to -1. equals, hashCode and
 * toString all use the three fields.
 */
package menu.listeners;

import android.os.Bundle;
import android.support.v4.media.Helpers;

import navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.Checks;
import strings.StringFormatter;

/**
 * Menu Item Fragment Args for Navigation Bundle
 */
public final class MenuItemFragmentArgs implements NavArgs {
  @NotNull public final String menuCategoryId;

  @NotNull public final String menuItemId;

  /*
      Optional argument holding the MenuItem's position in the cart, -1 when absent
  */
  public final int cartMenuItemPosition;

  /**
   * @param menuCategoryId The ID of the Menu Category requested
   * @param menuItemId The ID of the Menu Item requested
   * @param cartItemPosition The position of the Menu Item in the cart, or -1
   */
  public MenuItemFragmentArgs(@NotNull final String menuCategoryId,
      @NotNull final String menuItemId,final int cartItemPosition) {
    super();
    this.menuCategoryId = menuCategoryId;
    this.menuItemId = menuItemId;
    this.cartMenuItemPosition = cartItemPosition;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MenuItemFragmentArgs)) {
      return false;
    } else {
      MenuItemFragmentArgs that = (MenuItemFragmentArgs) other;
      if (!Checks.equal(menuCategoryId, that.menuCategoryId)) {
        return false;
      } else if (!Checks.equal(menuItemId, that.menuItemId)) {
        return false;
      } else {
        return cartMenuItemPosition == that.cartMenuItemPosition;
      }
    }
  }

  @NotNull
  public static final MenuItemFragmentArgs fromBundle(@NotNull final Bundle bundle) {
    Checks.requireParam(bundle, "bundle");
    // The class loader is set before any read so that values unparcelled from the bundle are
    // loaded with this class's loader.
    bundle.setClassLoader(MenuItemFragmentArgs.class.getClassLoader());
    // The checks run in order: category key present, category non-null, item key present, item
    // non-null. The first failure decides which message is thrown.
    if (!bundle.containsKey("menu_category_id")) {
      throw new IllegalArgumentException("Required argument \"menu_category_id\" is missing and does not have an android:defaultValue");
    } else {
      String categoryId = bundle.getString("menu_category_id");
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"menu_category_id\" is marked as non-null but was passed a null value.");
      } else if (!bundle.containsKey("menu_item_id")) {
        throw new IllegalArgumentException("Required argument \"menu_item_id\" is missing and does not have an android:defaultValue");
      } else {
        String itemId = bundle.getString("menu_item_id");
        if (itemId == null) {
          throw new IllegalArgumentException("Argument \"menu_item_id\" is marked as non-null but was passed a null value.");
        } else {
          // The position is optional. A bundle holding only the two ids, for example "c1" and
          // "i1", yields args with position -1.
          int cartItemPosition = -1;
          if (bundle.containsKey("cart_menu_item_position")) {
            cartItemPosition = bundle.getInt("cart_menu_item_position");
          }
          return new MenuItemFragmentArgs(categoryId, itemId,cartItemPosition);
        }
      }
    }
  }

  @Override
  public final int hashCode() {
    // The category hash times 31 is folded with the item id by hashStep, and then the position is
    // added, so args equal under equals hash alike.
    int result = menuCategoryId.hashCode() * 31;
    return Helpers.hashStep(menuItemId, result, 31) + cartMenuItemPosition;
  }

  @Override
  @NotNull
  public final String toString() {
    return StringFormatter.format(Helpers.newBuilder("MenuItemFragmentArgs(menuCategoryId=").append(menuCategoryId)
        .append(", menuItemId=").append(menuItemId).append(", cartMenuItemPosition="), cartMenuItemPosition, ')');
  }


}
