// Stand-in for the ad SDK's initialisation listener (a plain stand-in: no ad network is reached).
package b.d.b.a.a.e;

public interface c_2 {
    void a(b_2 status);
}
