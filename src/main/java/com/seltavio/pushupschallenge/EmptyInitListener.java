/*
 * Gives the ads SDK a completion callback that does nothing. MainActivity can then start ad
 * initialization without waiting for its result or reacting to it.
 */
package com.seltavio.pushupschallenge;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared instance; the status passed to onInitializationComplete is ignored.
 */
public final class EmptyInitListener implements OnInitializationCompleteListener {
    public static final EmptyInitListener instance;
    public EmptyInitListener() {

    }
    static {
        instance = new EmptyInitListener();
    }
    @Override
    public final void onInitializationComplete(InitializationStatus status) {

    }
}
