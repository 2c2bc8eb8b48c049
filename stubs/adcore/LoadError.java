// Stand-in for the ad SDK's load error.
package adcore;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadError: " + message;
    }
}
