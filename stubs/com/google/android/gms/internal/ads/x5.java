// Stand-in for the ad SDK's internal value type that ll1 holds.
package com.google.android.gms.internal.ads;

public final class x5 {
}
