// Stand-in for the Google Cast SDK (play-services-cast), which Maven Central does not serve. No
// cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast;

/** A receiver device found on the network. */
public class CastDevice {
    private final String deviceId;
    private final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
