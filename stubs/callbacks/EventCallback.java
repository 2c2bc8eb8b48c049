// Stand-in for the ad SDK's start-up listener type.
package callbacks;

public interface EventCallback {
    void onEvent();
}
