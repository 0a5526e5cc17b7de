package com.seltavio.pushupschallenge;

import e.c.b.b.a.t.b_2;
import e.c.b.b.a.t.c_2;

/**
 * Shared instance; the status passed to a is ignored.
 */
public final class EmptyInitListener implements c_2 {
    public static final EmptyInitListener instance;
    public EmptyInitListener() {

    }
    static {
        instance = new EmptyInitListener();
    }
    @Override
    public final void a(b_2 status) {

    }
}
