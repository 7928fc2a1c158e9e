// Bridge: kotlin's AbstractPlatformRandom (a kotlin Random over a java.util.Random) with the
// platform generator asked for under the name current().
package app.random;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public abstract class RandomProvider extends AbstractPlatformRandom {
    public abstract Random current();

    @Override
    public Random getImpl() {
        return current();
    }
}
