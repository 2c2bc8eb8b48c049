/*
 * Passes a counting lambda to oo0.h.g and expects it to have run exactly once before g returns.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Oo0Test {
    @Test
    public void sharedInstanceCallsTheTarget() {
        int[] calls = {0};
        oo0.h.g((m2.a_2) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }
}
