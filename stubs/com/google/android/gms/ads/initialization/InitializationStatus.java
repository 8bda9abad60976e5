// Stand-in for the ad SDK's initialisation status (a plain stand-in: no ad network is reached).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
