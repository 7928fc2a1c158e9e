// Stand-in for the Firebase components event (Event<T>): its type and payload.
package data;

public final class EventPayload {
    public final Class<?> type;
    public final Object payload;

    public EventPayload(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
