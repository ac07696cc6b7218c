package app.interaction;

import android.widget.SeekBar;

import org.jetbrains.annotations.NotNull;

/**
 * Records progress changes and forwards all three callbacks to the listener that was set before
 * hooking. The listener may be null.
 */
public final class SeekBarChangeTracker implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar.OnSeekBarChangeListener listener;

    /**
     * Notification that the progress level has changed. Clients can use the fromUser parameter to
     * distinguish user-initiated changes from those that occurred programmatically.
     *
     * Parameters: seekBar The SeekBar whose progress has changed progress The current progress
     * level. This will be in the range 0..max where max was set by setMax(int). (The default value
     * for max is 100.) fromUser True if the progress change was initiated by the user.
     */
    @Override
    public final void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for programmatic changes too, since fromUser is ignored. Neither the progress
        // value nor the direction is recorded.
        EventTracker.instance.recordEvent("progessChanged", "", seekBar);
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    /**
     * Notification that the user has started a touch gesture. Clients may want to use this to
     * disable advancing the seekbar.
     *
     * Parameter: seekBar The SeekBar in which the touch gesture began
     */
    @Override
    public final void onStartTrackingTouch(@NotNull SeekBar seekBar) {
        // Touch start and stop are forwarded only, not recorded.
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    /**
     * Notification that the user has finished a touch gesture. Clients may want to use this to
     * re-enable advancing the seekbar.
     *
     * Parameter: seekBar The SeekBar in which the touch gesture began
     */
    @Override
    public final void onStopTrackingTouch(@NotNull SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }

    public SeekBarChangeTracker(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }
}
