package tv.twitch.android.app.broadcast

/**
 * Which device permissions a kind of broadcast needs before it can start.
 */
class BroadcastPermissionConfig(requiresCamera: Boolean, requiresAudio: Boolean) {
    val isCameraPermissionRequired = requiresCamera
    val isMicrophonePermissionRequired = requiresAudio
}
