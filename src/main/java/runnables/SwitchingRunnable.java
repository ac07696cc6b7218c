package runnables;

import android.app.Activity;

import com.skylinedynamics.payment.views.PaymentActivity;
import com.skylinedynamics.solosdk.api.models.objects.Loyalty;

/**
 * UI work posted by the callbacks; code 11 shows the loyalty text on the payment screen.
 */
public final class SwitchingRunnable implements Runnable {
    private final Activity activity;
    private final String text;
    private final Loyalty loyalty;
    private final int code;

    public SwitchingRunnable(Activity activity, String text, Loyalty loyalty, int code) {
        this.activity = activity;
        this.text = text;
        this.loyalty = loyalty;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 11) {
            ((PaymentActivity) activity).showLoyalty(text, loyalty);
        }
    }
}
