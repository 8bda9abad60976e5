// Stand-in for the ad SDK's initialisation status (a plain stand-in: no ad network is reached).
package b.d.b.a.a.e;

public class b_2 {
}
