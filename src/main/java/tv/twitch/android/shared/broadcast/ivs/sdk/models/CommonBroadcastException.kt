/*
 * Lists known broadcast failures, each identified by uid, code and value and carrying a
 * user-facing description for toCommonException to match against.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.models

/**
 * Entries with uid -1 are matched on all three numbers; any other entry is matched on uid alone,
 * so its code and value are not compared.
 */
enum class CommonBroadcastException(
    val uid: Int,
    val code: Int,
    val value: Int,
    val description: String
) {
    /**
     * This entry and PreviousStreamDisconnectedImproperly share uid -1, so only code and value
     * tell them apart.
     */
    NetworkTooFarBehind(
        uid = -1,
        code = 20401,
        value = 9,
        "The broadcast has ended because the network got too far behind. " +
            "Check that you have a stable connection or reduce the broadcast bitrate."
    ),
    PreviousStreamDisconnectedImproperly(
        uid = -1,
        code = 0,
        value = 5,
        "Could not start the stream. This can happen when the previous stream did not disconnect properly. " +
            "Wait a couple seconds and then try again."
    ),
    BitrateTooHigh(
        uid = 103,
        code = 0,
        value = 105,
        "Send buffer exhausted. Try lowering bitrate."
    ),
    EOF(
        uid = 207,
        code = 0,
        value = -1,
        "EOF"
    ),

    FailedToRecoverStream(
        uid = 405,
        code = 0,
        value = 107,
        "Attempted to recv after receiving shutdown from peer"
    )
}
