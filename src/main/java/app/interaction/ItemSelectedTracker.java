package app.interaction;

import android.view.View;
import android.widget.AdapterView;

import org.jetbrains.annotations.NotNull;

/**
 * Records selections and forwards both callbacks to the previous listener, which may be null.
 */
public final class ItemSelectedTracker implements AdapterView.OnItemSelectedListener {

    public final AdapterView.OnItemSelectedListener listener;

    @Override
    public final void onItemSelected(@NotNull AdapterView<?> parent, @NotNull View view, int position, long id) {
        // The event is attributed to the AdapterView, not to the selected row. The position is not
        // recorded.
        EventTracker.instance.recordEvent("itemSelected", "", parent);
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public final void onNothingSelected(@NotNull AdapterView<?> parent) {
        if (listener != null) {
            listener.onNothingSelected(parent);
        }
    }

    public ItemSelectedTracker(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
