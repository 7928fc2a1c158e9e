/*
 * current returns the Random that the LocalHolder (kind 9) yields for the calling thread; the cast
 * requires that holder to produce a Random.
 */
package app.random;

import java.util.Random;

import threads.LocalHolder;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final LocalHolder randomHolder = new LocalHolder(9);

    @Override
    public final Random current() {
        return (Random) this.randomHolder.get();
    }
}
