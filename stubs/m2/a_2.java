// Stand-in for the ad SDK's internal target type that oo0 calls.
package m2;

public interface a_2 {
    void a();
}
