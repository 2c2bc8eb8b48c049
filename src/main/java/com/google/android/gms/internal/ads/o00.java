/*
 * Builds a new object on each call to c(), choosing the class by the index fixed at construction;
 * indexes 0 to 13 each have a case and any other value, negatives included, takes the default. The
 * seven ce1 slots b to h are read as each case needs, either cast to a concrete type and asked via
 * a() or a field, or asked via c() with the result cast, so what is passed into each slot must
 * match the index or a cast throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class o00 implements vd1 {
    public final int a;
    public final ce1 b;
    public final ce1 c;
    public final ce1 d;
    public final ce1 e;
    public final ce1 f;
    public final ce1 g;
    public final ce1 h;

    /**
     * The index comes last; first to seventh are stored in b to h in that order.
     */
    public o00(ce1 first, ce1 second, ce1 third, ce1 fourth, ce1 fifth, ce1 sixth, ce1 seventh, int index) {
        super();
        this.a = index;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
        this.f = fifth;
        this.g = sixth;
        this.h = seventh;
    }

    @Override
    public final Object c() {
        switch(this.a) {
        case 0:
            return new n00(((wv)this.b).a(), ((d10)this.c).a(), ((bw)this.d).a(), ((uv)this.e).c(), (vb0)this.f.c(), (kr0)this.g.c(), (String)this.h.c());
        case 1:
            return new l90((h10)this.b.c(), (h20)this.c.c(), (r20)this.d.c(), (a30)this.e.c(), (b40)this.f.c(), ((zz)this.g).a(), ((b00)this.h).a.x());
        case 2:
            return new gc0((ic0)this.b.c(), (oc0)this.c.c(), (yb0)this.d.c(), ((wv)this.e).a(), ((bw)this.f).a(), (cc0)this.g.c(), (mc0)this.h.c());
        case 3: {
            Context context = ((wv)this.b).a();
            gp0 secondDependency = ((d10)this.c).a();
            ao0 thirdDependency = ((tc0)this.d).c();
            // Slot e is not read in this case; the static is.a is passed in its place after w71.o0
            // is called on it.
            hs sharedInstance = is.a;
            w71.o0(sharedInstance);
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.f.c();
            mf0 sixthDependency = (mf0)this.g.c();
            jr0 seventhDependency = (jr0)this.h.c();
            return new bd0(context, secondDependency, thirdDependency, sharedInstance, scheduler, sixthDependency, seventhDependency);
        }
        case 4: {
            Context context = ((wv)this.b).a();
            Object secondDependency = this.c.c();
            Object thirdDependency = this.d.c();
            // Slot f must be a bf0 whose field a is a dw; its c() result is wrapped in a new li0
            // with 16.
            bp fifthDependency = ((dw)((bf0)this.f).a).c();
            li0 wrapped = new li0(16, fifthDependency);
            hs sharedInstance = is.a;
            w71.o0(sharedInstance);
            sk holder = new sk(null);
            return new ve0(context, (a41)secondDependency, (j60)thirdDependency, wrapped, sharedInstance, holder);
        }
        case 5: {
            Context context = ((wv)this.b).a();
            kp0 secondDependency = (kp0)this.c.c();
            // The third argument comes from field i of c00's a, cast to bp0, and goes through
            // w71.o0 before use.
            bp0 thirdDependency = (bp0)((c00)this.d).a.i;
            w71.o0(thirdDependency);
            return new cf0(context, secondDependency, thirdDependency, ((zz)this.e).a(), (sf0)this.f.c(), (yq0)this.g.c(), (String)this.h.c());
        }
        case 6:
            // Cases 6, 7 and 8 all build jg0 with a new si last; case 6 takes gy from b and
            // Context from c, while 7 and 8 differ only in reading f as rw or tw.
            return new jg0((gy)this.b.c(), (Context)this.c.c(), (Executor)this.d.c(), (ca0)this.e.c(), ((d10)this.f).a(), ((bw)this.g).a(), new si());
        case 7:
            return new jg0((Context)this.b.c(), ((bw)this.c).a(), ((d10)this.d).a(), (Executor)this.e.c(), (rw)this.f.c(), (ca0)this.g.c(), new si());
        case 8:
            return new jg0((Context)this.b.c(), ((bw)this.c).a(), ((d10)this.d).a(), (Executor)this.e.c(), (tw)this.f.c(), (ca0)this.g.c(), new si());
        case 9: {
            sk holder = new sk(null);
            Context context = ((wv)this.c).a();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.d.c();
            hs sharedInstance = is.a;
            w71.o0(sharedInstance);
            int number = ((mm0)this.f).a.a_4();
            boolean flag = ((nm0)this.g).a.r();
            boolean otherFlag = ((vo)((pm0)this.h).a.j).r;
            return new bm0(holder, context, scheduler, sharedInstance, number, flag, otherFlag);
        }
        case 10: {
            sk holder = new sk(null);
            ((mm0)this.c).a.a_4();
            Context context = ((wv)this.d).a();
            pr dependency = (pr)this.e.c();
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.f.c();
            hs sharedInstance = is.a;
            w71.o0(sharedInstance);
            String text = ((lm0)this.h).a.n();
            w71.o0(text);
            return new ol0(holder, context, dependency, scheduler, sharedInstance, text);
        }
        case 11: {
            pr dependency = (pr)this.b.c();
            boolean flag = ((om0)this.c).a.s();
            boolean otherFlag = ((vo)((pm0)this.d).a.j).r;
            hs sharedInstance = is.a;
            w71.o0(sharedInstance);
            // n() on slot g is called and passed to w71.o0, but its result is not given to tm0;
            // slots e and f are not read.
            w71.o0(((lm0)this.g).a.n());
            ScheduledExecutorService scheduler = (ScheduledExecutorService)this.h.c();
            return new tm0(dependency, flag, otherFlag, sharedInstance, scheduler);
        }
        case 12:
            // Slot g is not read; a new ep0 takes that position.
            return new gn0((Context)this.b.c(), (Executor)this.c.c(), (sv)this.d.c(), ((fo0)this.e).c(), (fn0)this.f.c(), new ep0(), ((bw)this.h).a());
        case 13:
            return new jn0((sv)this.b.c(), (Context)this.c.c(), (String)this.d.c(), (gn0)this.e.c(), (fn0)this.f.c(), ((bw)this.g).a(), (ya0)this.h.c());
        default:
            return new ro0((Context)this.b.c(), (Executor)this.c.c(), (sv)this.d.c(), ((go0)this.e).c(), (po0)this.f.c(), new ep0(), (cp0)this.h.c());
        }
    }
}
