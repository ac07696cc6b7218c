// Stand-in for the segmented button library's button group: a row of text segments that reports
// the tapped position to its listener.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addButton(String text) {
        TextView button = new TextView(getContext());
        final int position = getChildCount();
        button.setText(text);
        button.setOnClickListener(v -> setPosition(position));
        addView(button);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        listener.onPositionChanged(position);
    }
}
