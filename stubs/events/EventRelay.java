// Stand-in for a Firebase components event subscription (EventBus handler): events of its type are handed
// to the handler on the publisher's executor (DispatchRunnable kind 21).
package events;

import app.task.DispatchRunnable;

import data.EventPayload;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class EventRelay {
    public final Class<?> type;
    public final Consumer<Object> handler;

    public EventRelay(Class<?> type, Consumer<Object> handler) {
        this.type = type;
        this.handler = handler;
    }

    public static void deliver(EventRelay relay, EventPayload event) {
        relay.handler.accept(event.payload);
    }

    public void publish(Executor executor, EventPayload event) {
        if (type.equals(event.type)) {
            executor.execute(new DispatchRunnable(event, 21, this));
        }
    }
}
