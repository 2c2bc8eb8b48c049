/*
 * Writes callbacks for the listener interface named in the constructor into Parcels. Each method
 * takes a Parcel from b0, writes its arguments in a fixed order, and passes it to w1 with a fixed
 * integer code, so codes and write order must match what the reading side expects. h0 and Z0 throw
 * NullPointerException on every call and write nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ll extends z9 implements nl {
   public ll(IBinder binder) {
      // The descriptor names the interface whose codes the methods below use; the third argument
      // to z9 is 0.
      super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
   }

   @Override
   public final void n() {
      Parcel parcel = this.b0();
      // Codes are not in declaration order and have gaps (1 to 24, with 7, 12, 14, 17 and 19
      // unused here); each must stay paired with its method.
      this.w1(parcel, 5);
   }

   @Override
   public final void G() {
      Parcel parcel = this.b0();
      this.w1(parcel, 6);
   }

   @Override
   public final void z() {
      Parcel parcel = this.b0();
      this.w1(parcel, 20);
   }

   @Override
   public final void x() {
      Parcel parcel = this.b0();
      this.w1(parcel, 15);
   }

   @Override
   public final void y(int code) {
      Parcel parcel = this.b0();
      parcel.writeInt(code);
      this.w1(parcel, 3);
   }

   @Override
   public final void h0(int code) {
      throw new NullPointerException();
   }

   @Override
   public final void o() {
      Parcel parcel = this.b0();
      this.w1(parcel, 8);
   }

   @Override
   public final void b() {
      Parcel parcel = this.b0();
      this.w1(parcel, 2);
   }

   @Override
   public final void p() {
      Parcel parcel = this.b0();
      this.w1(parcel, 1);
   }

   @Override
   public final void Y(String value) {
      Parcel parcel = this.b0();
      parcel.writeString(value);
      this.w1(parcel, 21);
   }

   @Override
   public final void j() {
      Parcel parcel = this.b0();
      this.w1(parcel, 4);
   }

   @Override
   public final void G1(d2.f2_2 data) {
      Parcel parcel = this.b0();
      ba.c(parcel, data);
      this.w1(parcel, 23);
   }

   @Override
   public final void c0(d2.f2_2 data) {
      Parcel parcel = this.b0();
      ba.c(parcel, data);
      this.w1(parcel, 24);
   }

   @Override
   public final void u() {
      Parcel parcel = this.b0();
      this.w1(parcel, 18);
   }

   @Override
   public final void c3(String first, String second) {
      Parcel parcel = this.b0();
      // first is written before second; swapping them changes what the reader gets for each value.
      parcel.writeString(first);
      parcel.writeString(second);
      this.w1(parcel, 9);
   }

   @Override
   public final void n1(op binderObject) {
      Parcel parcel = this.b0();
      ba.e(parcel, binderObject);
      this.w1(parcel, 16);
   }

   @Override
   public final void V1(String text, int number) {
      Parcel parcel = this.b0();
      // The int is written before the string, the reverse of the parameter order, and the reading
      // side must read them in that order.
      parcel.writeInt(number);
      parcel.writeString(text);
      this.w1(parcel, 22);
   }

   @Override
   public final void m1() {
      Parcel parcel = this.b0();
      this.w1(parcel, 13);
   }

   @Override
   public final void Z0(mp value) {
      throw new NullPointerException();
   }

   @Override
   public final void s() {
      Parcel parcel = this.b0();
      this.w1(parcel, 11);
   }

   @Override
   public final void R2(eh binderObject, String text) {
      Parcel parcel = this.b0();
      ba.e(parcel, binderObject);
      parcel.writeString(text);
      this.w1(parcel, 10);
   }
}
