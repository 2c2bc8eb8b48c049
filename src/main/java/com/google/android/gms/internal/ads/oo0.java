package com.google.android.gms.internal.ads;

public final class oo0 implements tn0 {
   /**
    * Shared instance. The class holds no state.
    */
   public static final oo0 h = new oo0();

   /**
    * The target must be an m2.a_2; any other type throws ClassCastException.
    */
   @Override
   public final void g(Object target) {
      ((m2.a_2)target).a();
   }
}
