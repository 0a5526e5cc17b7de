package com.seltavio.pushupschallenge;

import d.s.b_2;

/**
 * Declares no members; all behavior comes from b_2.
 */
public final class PushUpsClass extends b_2 {}
