// Small own replacement of the ThreadLocal subclasses R8 merged under one name, told apart by kind;
// kind 9 is kotlin FallbackThreadLocalRandom's store: one java.util.Random per thread.
package threads;

import java.util.Random;

public final class LocalHolder extends ThreadLocal {
    public final int kind;

    public LocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 9:
                return new Random();
            default:
                return super.initialValue();
        }
    }
}
