/*
 * Lists errors raised while playing an ad, such as timeouts, I/O failures, illegal player states
 * and empty ad pods. Each carries a code in the 0x20000000 series and a description. getError()
 * scans values() in declaration order for a matching code and falls back to ERROR_UNKNOWN, so the
 * int-based name and details helpers always return a value. Every constant reports
 * ErrorType.PLAYBACK_ERROR and maps to the undefined VAST error. isFatal() marks all of them fatal
 * except ERROR_STATE_TRANSITION.
 */
package tv.twitch.android.shared.ads.models.sdk.errors;

public enum PlaybackError implements AmazonVideoAdsError {

    ERROR_UNKNOWN(0x20000000, "An unknown error occurred while playing the Ad."),
    ERROR_INTERRUPTED(0x20000001, "The operation was interrupted."),
    ERROR_IO(0x20000002, "An I/O problem occurred."),
    ERROR_INVALID_INPUT(0x20000003, "Received an invalid input."),
    ERROR_AD_REQUEST_TIMEOUT(0x20000004, "Ad Request Timed out."),
    ERROR_VIDEO_STARTING_TIMEOUT(0x20000005, "Video took too long to start playing."),
    ERROR_VIDEO_BUFFERING_TIMEOUT(0x20000006, "Video buffered for too long."),
    ERROR_AD_BREAK_TIMEOUT(0x20000007, "Ad break took too long. Ad break time = Sum of all ad durations + ad break buffer time."),
    ERROR_MEDIA_PLAYER_ILLEGAL_STATE(0x20000008, "Media Player threw an Illegal State Exception."),
    ERROR_ILLEGAL_STATE(0x20000009, "Illegal Player Controller state."),
    /**
     * Deprecated but still part of values(), so getError(0x2000000A) still returns this constant.
     */
    @Deprecated
    ERROR_INVALID_CLICK_THROUGH(0x2000000A, "Unable to open Click-Through URL."),
    @Deprecated
    ERROR_CLICK_HANDLER_EXCEPTION(0x2000000B, "Click handler threw exception."),

    /**
     * No constant uses 0x2000000C, so getError(0x2000000C) returns ERROR_UNKNOWN.
     */
    ERROR_STATE_TRANSITION(0x2000000D,"Player State error"),
    ERROR_EMPTY_AD_POD(0x2000000E,"Attempted to play an ad pod with 0 ads");

    private final int errorCode;
    private final String errorDetails;

    /**
     * PlaybackError constructor.
     *
     * @param errorCode    int denoting the error code
     * @param errorDetails a description of the error
     */
    PlaybackError(final int errorCode, final String errorDetails) {
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public ErrorType getErrorType() {
        return ErrorType.PLAYBACK_ERROR;
    }

    public String getErrorName() {
        return name();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    
    /**
     * Unlike HttpError.toString(), the numeric code is left out, giving the error type's string
     * form, ":", the name, " - " and the description.
     */
    public String toString() {
        return getErrorType() + ":" + getErrorName() + " - " + getErrorDetails();
    }

    public VASTError toVASTError() {
        return VASTError.undefinedError();
    }

    /**
     * ERROR_STATE_TRANSITION is the only non-fatal playback error. Every other constant, including
     * ERROR_UNKNOWN and the deprecated ones, returns true.
     */
    @Override
    public boolean isFatal() {
        return this != ERROR_STATE_TRANSITION;
    }

    public static String getErrorName(int errorCode) {
        return getError(errorCode).getErrorName();
    }

    public static String getErrorDetails(int errorCode) {
        return getError(errorCode).getErrorDetails();
    }

    /**
     * Each code is declared once, so at most one constant can match. An unmatched code returns
     * ERROR_UNKNOWN, which is the same result as the genuine code 0x20000000. Callers therefore
     * cannot tell those two cases apart.
     */
    public static PlaybackError getError(int errorCode) {
        for (PlaybackError error : PlaybackError.values()) {
            if (error.getErrorCode() == errorCode) {
                return error;
            }
        }
        return undefinedError();
    }

    public static PlaybackError undefinedError() {
        return ERROR_UNKNOWN;
    }
}
