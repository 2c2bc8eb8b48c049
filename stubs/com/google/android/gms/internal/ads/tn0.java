// Stand-in for the ad SDK's internal one-call action type that oo0 implements.
package com.google.android.gms.internal.ads;

public interface tn0 {
    void g(Object target);
}
