// Stand-in for a Firebase components event subscription (EventBus handler): DispatchRunnable kind 21 hands
// an event to its handler; no event is published here.
package events;

import data.EventPayload;

import java.util.function.Consumer;

public final class EventRelay {
    public Consumer<Object> handler;

    public static void deliver(EventRelay relay, EventPayload event) {
        relay.handler.accept(event.payload);
    }
}
