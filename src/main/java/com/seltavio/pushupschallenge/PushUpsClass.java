package com.seltavio.pushupschallenge;

import androidx.multidex.MultiDexApplication;

/**
 * Declares no members; all behavior comes from MultiDexApplication.
 */
public final class PushUpsClass extends MultiDexApplication {}
