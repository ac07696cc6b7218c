package core;

import java.util.ArrayList;
import java.util.List;

import model.ActionEvent;

/** Keeps the recorded interaction events in the order they happened. */
public final class EventRecorder {
    public static final EventRecorder instance = new EventRecorder();

    private final List<ActionEvent> events = new ArrayList<>();

    public void addEvent(ActionEvent event) {
        events.add(event);
    }

    public List<ActionEvent> getEvents() {
        return events;
    }
}
