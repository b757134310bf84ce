// Stand-in for the Mobile Ads LoadAdError: why a load failed.
package adrequest;

public final class AdLoadFailure {
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
