// Stand-in for the ad SDK's video lifecycle callbacks (a plain stand-in: no ad network is reached).
// a() is called when a video ends.
package b.d.b.a.a.n;

public abstract class a_2 {
    public void a() {
    }
}
