package tv.twitch.android.models.bits

/**
 * Thrown when a bits event fails AutoMod check.
 *
 * @param errorResponse The error response from the HTTP call.
 * @param reason The reason for AutoMod failure.
 */
class BitsEventAutoModFailedException(
    val reason: Reason,
    val errorResponse: BitsEventErrorResponse
) : Exception(EXCEPTION_MESSAGE) {

    enum class Reason {
        /**
         * Cheer was blocked by AutoMod.
         */
        FAILED_AUTOMOD,
        /**
         * Cheer was held pending AutoMod review.
         */
        PENDING_AUTOMOD
    }

    companion object {
        const val HTTP_STATUS_AUTOMOD_FAILURE = 422
        const val MESSAGE_STATUS_PENDING_AUTOMOD = "automod_pending_cheer"
        const val MESSAGE_STATUS_FAILED_AUTOMOD = "automod_message"

        /**
         * The message is the same for both reasons. Read reason to tell them apart.
         */
        private const val EXCEPTION_MESSAGE = "Failed creating bits event due to AutoMod failure."

        @JvmStatic
        fun from(errorResponse: BitsEventErrorResponse): BitsEventAutoModFailedException {
            // The status match is exact and case-sensitive against the constants below.
            val reason = when (errorResponse.status) {
                MESSAGE_STATUS_PENDING_AUTOMOD -> Reason.PENDING_AUTOMOD
                MESSAGE_STATUS_FAILED_AUTOMOD -> Reason.FAILED_AUTOMOD
                // Unknown statuses are treated as an AutoMod failure as well.
                else -> Reason.FAILED_AUTOMOD
            }

            // errorResponse is kept so callers can still read the AutoMod details.
            return BitsEventAutoModFailedException(reason, errorResponse)
        }
    }
}
