// Stand-in for an R8-merged supplier class of AppLovin's SDK (p0_2, picked by type); type 7 is Firestore's
// "write the index entries" step of the IndexBackfiller. Not served here.
package com.applovin.exoplayer2.a;

import java.util.function.Supplier;

import local.IndexBackfiller;

public final class p0_2 implements Supplier<Object> {
    private final Object target;
    private final int type;

    public p0_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Object get() {
        if (type == 7) return ((IndexBackfiller) target).writeIndexEntries();
        throw new IllegalArgumentException("No supplier of type " + type);
    }
}
