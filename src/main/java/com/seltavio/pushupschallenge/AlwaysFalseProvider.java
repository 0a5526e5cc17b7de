/*
 * Provides one shared zero-argument function whose invoke always returns Boolean false.
 * MainActivity passes it to the Up-navigation fallback listener.
 */
package com.seltavio.pushupschallenge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseProvider extends Lambda implements Function0 {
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
