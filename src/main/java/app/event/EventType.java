/*
 * Event kinds whose toString returns the label given to each constant, such as "click" for CLICK.
 */
package app.event;

import androidx.annotation.NonNull;

public enum EventType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String label;

    EventType(String label) {
        this.label = label;
    }

    @NonNull
    @Override
    public final String toString() {
        return label;
    }
}
