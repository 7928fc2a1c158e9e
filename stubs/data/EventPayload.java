// Stand-in for the Firebase components event (Event<T>): its payload (no event is published here).
package data;

public final class EventPayload {
    public Object payload;
}
