// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Collections;
import java.util.List;

/** Preset device lists. */
public final class Presets {
    private Presets() {}

    public static final class Devices {
        private Devices() {}

        /** The built-in microphone, when the device has one. */
        public static List<Device.Descriptor> MICROPHONE(Context context) {
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
                return Collections.emptyList();
            }
            return Collections.singletonList(
                new Device.Descriptor("microphone", Device.Descriptor.DeviceType.MICROPHONE, Device.Descriptor.Position.UNKNOWN));
        }
    }
}
