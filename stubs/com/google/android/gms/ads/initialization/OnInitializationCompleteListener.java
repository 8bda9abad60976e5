// Stand-in for the ad SDK's initialisation listener (a plain stand-in: no ad network is reached).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
