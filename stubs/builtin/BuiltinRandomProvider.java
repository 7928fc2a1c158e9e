// Small own replacement of kotlin's PlatformThreadLocalRandom: the platform generator is the JDK's
// ThreadLocalRandom of the calling thread.
package builtin;

import app.random.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class BuiltinRandomProvider extends RandomProvider {
    @Override
    public Random current() {
        return ThreadLocalRandom.current();
    }
}
