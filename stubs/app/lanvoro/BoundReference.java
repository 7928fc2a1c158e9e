// Bridge: kotlin's CallableReference under the app's name (a callable bound to a receiver).
package app.lanvoro;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

public abstract class BoundReference extends CallableReference {
    protected BoundReference(Object receiver) {
        super(receiver);
    }

    // Without kotlin-reflect a reference reflects as itself, which CallableReference reports as
    // KotlinReflectionNotSupportedError, as kotlin's own references do then.
    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
