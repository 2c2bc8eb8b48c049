// Stand-in for the older ad SDK's start-up listener type.
package b.b.b.b.a.u;

public interface c_2 {
    void a(b_2 status);
}
