// Stand-in for the ad SDK's request builder: it only carries what it was made with.
package requests;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
