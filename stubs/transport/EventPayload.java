// Stand-in for Firebase transport's event payload (what the encoders are registered for).
package transport;

public final class EventPayload {
    public final String name;
    public final byte[] bytes;

    public EventPayload(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
