// Stand-in for Play Billing's internal immutable list (R8 name e_2; o = copyOf). Not rebuilt here.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class e_2 extends AbstractList {
    private final Object[] items;

    private e_2(Object[] items) {
        this.items = items;
    }

    public static e_2 o(Collection source) {
        return new e_2(new ArrayList(source).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
