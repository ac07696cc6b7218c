package app.interaction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import core.EventRecorder;
import core.Logger;
import listeners.ViewClickListener;
import model.ActionEvent;
import model.EventDetails;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class EventTracker {
    @NotNull public static final EventTracker instance = new EventTracker();

    /**
     * The view's simple class name is stored as the view type. For example, a Switch is recorded
     * as "Switch".
     */
    public final void recordEvent(String type, String content, View view) {
        String viewType = view.getClass().getSimpleName();
        ActionEvent actionEvent = new ActionEvent(type, viewType, content,
                "",
                0, new Date(), new EventDetails.Info());
        Logger.log("b", "added action event: " + actionEvent);
        EventRecorder.instance.addEvent(actionEvent);
    }

    /**
     * Branch order matters: CompoundButton extends Button, so its branch must come first, or
     * checkable buttons would get the click wrapper instead. Spinner is a ViewGroup, so the group
     * branch skips it.
     */
    public final void hookListeners(View view) {
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            hookChildren((ViewGroup) view);
        } else if (view instanceof CompoundButton) {
            CompoundButton compoundButton = (CompoundButton) view;
            // Read the listener already set on the view so that it keeps being called.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
            // mOnCheckedChangeListener is null when nothing was set; instanceof then fails and the
            // delegate stays null. Any reflection failure is only logged, and the wrapper is still
            // installed with a null delegate, so the earlier listener is no longer called.
            try {
                Field declaredField = Class.forName("android.widget.CompoundButton")
                        .getDeclaredField("mOnCheckedChangeListener");
                declaredField.setAccessible(true);
                Object value = declaredField.get(compoundButton);
                if (value instanceof CompoundButton.OnCheckedChangeListener) {
                    checkedChangeListener = (CompoundButton.OnCheckedChangeListener) value;
                }
            } catch (NoSuchFieldException e) {
                Logger.instance.logError("Reflection", "No Such Field.", null);
            } catch (IllegalAccessException e) {
                Logger.instance.logError("Reflection", "Illegal Access.", null);
            } catch (ClassNotFoundException e) {
                Logger.instance.logError("Reflection", "Class Not Found.", null);
            }
            ((CompoundButton) view).setOnCheckedChangeListener(
                new ViewCheckedChangeListener(view, checkedChangeListener)
            );
        } else if (view instanceof Button) {
            // Read the click listener already set on the view so that it keeps being called.
            Object clickListener = null;
            try {
                // mListenerInfo stays null until some listener is set on the view. In that case
                // there is no click listener to keep.
                Field declaredField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
                declaredField.setAccessible(true);
                Object listenerInfo = declaredField.get(view);
                Field clickListenerField = Class.forName("android.view.View$ListenerInfo")
                        .getDeclaredField("mOnClickListener");
                clickListenerField.setAccessible(true);
                if (listenerInfo != null) {
                    Object value = clickListenerField.get(listenerInfo);
                    if (value instanceof View.OnClickListener) {
                        clickListener = value;
                    }
                }
            } catch (NoSuchFieldException e) {
                Logger.instance.logError("Reflection", "No Such Field.", null);
            } catch (IllegalAccessException e) {
                Logger.instance.logError("Reflection", "Illegal Access.", null);
            } catch (ClassNotFoundException e) {
                Logger.instance.logError("Reflection", "Class Not Found.", null);
            }
            // clickListener is null if none was set or if the lookup failed.
            view.setOnClickListener(new ViewClickListener(view, clickListener, 3));
        } else if (view instanceof EditText) {
            ((EditText) view).addTextChangedListener(new TextChangeListener(view));
        } else if (view instanceof SeekBar) {
            SeekBar seekBar = (SeekBar) view;
            // Read the listener already set on the view so that it keeps being called.
            SeekBar.OnSeekBarChangeListener seekBarChangeListener = null;
            // Same reflection pattern as the CompoundButton branch, with the same fallback to a
            // null listener on failure.
            try {
                Field declaredField = Class.forName("android.widget.SeekBar")
                        .getDeclaredField("mOnSeekBarChangeListener");
                declaredField.setAccessible(true);
                Object value = declaredField.get(seekBar);
                if (value instanceof SeekBar.OnSeekBarChangeListener) {
                    seekBarChangeListener = (SeekBar.OnSeekBarChangeListener) value;
                }
            } catch (NoSuchFieldException e) {
                Logger.instance.logError("Reflection", "No Such Field.", null);
            } catch (IllegalAccessException e) {
                Logger.instance.logError("Reflection", "Illegal Access.", null);
            } catch (ClassNotFoundException e) {
                Logger.instance.logError("Reflection", "Class Not Found.", null);
            }
            ((SeekBar) view).setOnSeekBarChangeListener(
                    new SeekBarChangeTracker(seekBarChangeListener)
            );
        } else if (view instanceof Spinner) {
           // Spinner exposes its listener through a public getter, so no reflection is needed
           // here.
           AdapterView.OnItemSelectedListener listener = ((Spinner) view).getOnItemSelectedListener();
            ((Spinner) view).setOnItemSelectedListener(
                    new ItemSelectedTracker(listener)
            );
        }
    }

    /**
     * Recurses into nested groups through hookListeners, one level per nesting depth. A group with
     * no children does nothing.
     */
    public final void hookChildren(@NotNull ViewGroup parent) {
        int childCount = parent.getChildCount();
        // Children are copied into a list before any of them is hooked.
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            children.add(parent.getChildAt(i));
        }
        for (View it : children) {
            EventTracker.instance.hookListeners(it);
        }
    }

}
