// Stand-in for the ad SDK's ad request, built from a RequestBuilder.
package ads;

import requests.RequestBuilder;

public class AdLoadRequest {
    public final RequestBuilder builder;

    public AdLoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
