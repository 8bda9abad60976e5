// Stand-in for the ad SDK's ad request (a plain stand-in: no ad network is reached).
package b.d.b.a.a;

public class AdRequest {
    /** Error code every request reports: no fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The request's parameters, handed to InterstitialAd.a_5.a. */
    public final AdRequest a = this;

    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
