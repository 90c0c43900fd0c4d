package tv.twitch.android.sdk.broadcast.models

/**
 * The H.264 sequence and picture parameter sets of an encoded video stream.
 */
class SpsAndPps {
    @JvmField
    var sps: ByteArray = ByteArray(0)

    @JvmField
    var pps: ByteArray = ByteArray(0)
}
