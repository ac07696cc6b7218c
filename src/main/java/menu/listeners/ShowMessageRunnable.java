package menu.listeners;

import android.widget.Toast;

import com.skylinedynamics.base.BaseActivity;

import runtime.Checks;

/**
 * Both kinds dismiss open dialogs first. Kind 0 shows an alert with an empty title, and any other
 * kind shows a toast.
 */
public final class ShowMessageRunnable implements Runnable {
  public final int kind;
  public final BaseActivity activity;
  public final String message;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final BaseActivity activity = this.activity;
        final String error = this.message;
        Checks.requireParam(error, "$error");
        activity.dismissDialogs();
        activity.showAlertDialog("", error);
        break;

      default:
        final BaseActivity activity2 = this.activity;
        final String message = this.message;
        Checks.requireParam(message, "$message");
        activity2.dismissDialogs();
        Toast.makeText(activity2, message, Toast.LENGTH_SHORT).show();
        break;
    }
  }

  public ShowMessageRunnable(final BaseActivity activity, final String message, final int kind) {
    this.kind = kind;
    this.activity = activity;
    this.message = message;
  }
}
