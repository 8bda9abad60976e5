// Stand-in for the ad SDK's ad listener (a plain stand-in: no ad network is reached).
// a() closed, a(int) failed to load, d() loaded, e() opened.
package b.d.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }
}
