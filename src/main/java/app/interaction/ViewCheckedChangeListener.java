package app.interaction;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Wraps a listener read from a CompoundButton so each checked-state change is recorded first and
 * then forwarded to that listener.
 */
public final class ViewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final View targetView;
    public final CompoundButton.OnCheckedChangeListener delegate;

    public ViewCheckedChangeListener(View targetView, CompoundButton.OnCheckedChangeListener delegate) {
        this.targetView = targetView;
        this.delegate = delegate;
    }

    /**
     * This method will be invoked when the checked state of the compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked The new checked state of buttonView.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View targetView = this.targetView;
        CompoundButton.OnCheckedChangeListener delegate = this.delegate;
        // targetView must be a CompoundButton for this cast; its label text becomes the event
        // content. The event is recorded before the delegate runs, so it is logged even if the
        // delegate throws.
        EventTracker.instance.recordEvent("onCheckedChange", ((CompoundButton) targetView).getText().toString(), targetView);
        // delegate is null when the button had no listener before hooking.
        if (delegate != null) {
            delegate.onCheckedChanged(buttonView, isChecked);
        }
    }
}
