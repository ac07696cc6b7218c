/*
 * Shows a message on the activity after dismissing its dialogs: kind 0 shows it in an alert dialog
 * with an empty first argument, and any other kind shows it as a short Toast.
 */
package menu.listeners;

import android.widget.Toast;

import com.skylinedynamics.base.BaseActivity;

import runtime.Checks;

public final class ShowMessageRunnable implements Runnable {
  public final int kind;
  public final BaseActivity activity;
  public final String message;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Checks.requireParam(message, "$error");
        activity.dismissDialogs();
        activity.showAlertDialog("", message);
        break;

      default:
        Checks.requireParam(message, "$message");
        activity.dismissDialogs();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        break;
    }
  }

  public ShowMessageRunnable(final BaseActivity activity, final String message, final int kind) {
    this.kind = kind;
    this.activity = activity;
    this.message = message;
  }
}
