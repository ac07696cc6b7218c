/*
 * Immutable value object for one recorded interaction.
 */
package model;

import java.util.Date;

/** One recorded user interaction. */
public final class ActionEvent {
    public final String type;
    /**
     * Simple class name of the view, such as Button or AppCompatButton in the tests.
     */
    public final String viewType;
    public final String content;
    public final String extra;
    public final int value;
    public final Date date;
    public final EventDetails.Info info;

    public ActionEvent(String type, String viewType, String content, String extra, int value,
                       Date date, EventDetails.Info info) {
        this.type = type;
        this.viewType = viewType;
        this.content = content;
        this.extra = extra;
        this.value = value;
        this.date = date;
        this.info = info;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; date uses Date's own toString, and info has the default
        // Object form because Info defines no toString.
        return "ActionEvent(type=" + type + ", viewType=" + viewType + ", content=" + content
                + ", extra=" + extra + ", value=" + value + ", date=" + date
                + ", info=" + info + ")";
    }
}
