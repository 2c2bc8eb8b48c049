// Stand-in for the older ad SDK's start-up status.
package b.b.b.b.a.u;

public final class b_2 {
}
