package com.seltavio.pushupschallenge;

import h.p.b.a;
import h.p.c.i;

/**
 * Shared stateless instance; invoke always returns false.
 */
public final class AlwaysFalseProvider extends i implements a {
    public static final AlwaysFalseProvider instance;
    public AlwaysFalseProvider() {
        super(0);
    }
    static {
        instance = new AlwaysFalseProvider();
    }
    @Override
    public Object invoke() {
        return false;
    }
}
