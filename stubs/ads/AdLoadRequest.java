// Stand-in for the Mobile Ads AdRequest: what a load asks for (nothing is sent anywhere).
package ads;

import builders.RequestBuilder;

public final class AdLoadRequest {
    public final RequestBuilder builder;

    public AdLoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
