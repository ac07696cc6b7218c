package listeners;

import android.view.View;
import android.widget.TextView;

import app.interaction.EventTracker;

/** Records a click on its view (kind 3: a button, content its text), then calls the previous listener. */
public final class ViewClickListener implements View.OnClickListener {
    private final View view;
    private final Object previousListener;
    private final int kind;

    public ViewClickListener(View view, Object previousListener, int kind) {
        this.view = view;
        this.previousListener = previousListener;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            EventTracker.instance.recordEvent("click", ((TextView) view).getText().toString(), view);
        }
        if (previousListener != null) {
            ((View.OnClickListener) previousListener).onClick(v);
        }
    }
}
