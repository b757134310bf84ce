// Stand-in for the Mobile Ads AdRequest.Builder (a shrunk one taking a kind).
package builders;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
