// Stand-in for Firebase transport's event payload (the type the encoders are looked up for; none is made here).
package transport;

public final class EventPayload {
}
