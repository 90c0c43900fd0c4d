// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

/** A capture device attached to a session: camera, microphone, system audio or a surface. */
public interface Device {
    Descriptor getDescriptor();

    /** Names a device that can be attached to a session. */
    final class Descriptor {
        public enum DeviceType { UNKNOWN, CAMERA, MICROPHONE, SYSTEM_AUDIO, USER_IMAGE, USER_AUDIO }

        public enum Position { UNKNOWN, FRONT, BACK, EXTERNAL }

        public final String deviceId;
        public final DeviceType type;
        public final Position position;

        public Descriptor(String deviceId, DeviceType type, Position position) {
            this.deviceId = deviceId;
            this.type = type;
            this.position = position;
        }
    }
}
