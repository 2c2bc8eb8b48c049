/*
 * Wraps one x5 value in a final field set by the constructor.
 */
package com.google.android.gms.internal.ads;

public final class ll1 {
   public final x5 a;

   public ll1(x5 value) {
      this.a = value;
   }
}
