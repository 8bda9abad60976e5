// Stand-in for the ad SDK's unified native ad (a plain stand-in: no ad network is reached).
package b.d.b.a.a.b;

public class i {
    public String headline;
    public String body;
    public String callToAction;
    private b.d.b.a.a.n.a_2 videoCallbacks;

    /** Destroys the ad. */
    public void a() {
        videoCallbacks = null;
    }

    /** Sets the video lifecycle callbacks. */
    public void a(b.d.b.a.a.n.a_2 callbacks) {
        this.videoCallbacks = callbacks;
    }

    /** Listener told when a native ad has loaded. */
    public interface a_2 {
        void a(i nativeAd);
    }
}
