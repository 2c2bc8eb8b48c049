// Stand-in for the older ad SDK's ad listener type.
package b.b.b.b.a;

public interface b_2 {
    /** The ad was closed. */
    void a();

    /** The ad failed to load, with an error code. */
    void b(int errorCode);

    /** The ad loaded. */
    void e();
}
