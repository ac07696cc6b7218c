package model;

/** Extra details attached to a recorded event. */
public final class EventDetails {
    public static final class Info {
    }
}
