/*
 * Lists errors raised by the host app's callbacks and by calls made in the wrong player state.
 * Each constant carries a fixed code in the 0x30000000 series and a readable description. Every
 * constant reports ErrorType.APP_ERROR, maps to the undefined VAST error and is treated as
 * non-fatal. There is no lookup by code here, unlike HttpError and PlaybackError.
 */
package tv.twitch.android.shared.ads.models.sdk.errors;

public enum AppError implements AmazonVideoAdsError {

    /**
     * The first constant uses the base code 0x30000000 for the unknown case. The others follow in
     * increasing order.
     */
    ERROR_UNKNOWN(0x30000000, "An unknown error occurred while playing the Ad."),

    ERROR_INVALID_CLICK_THROUGH(0x30000001, "Unable to open Click-Through URL."),

    ERROR_APP_PAUSE(0x30000002, "App threw an error when pausing."),

    ERROR_APP_RESUME(0x30000003, "App threw an error when resuming."),

    ERROR_CLICK_HANDLER(0x30000004, "Click handler threw exception."),

    APP_ON_TRACKING_EVENT_LISTENER(0x30000006, "Error from the App onTrackingEvent listener."),

    APP_ON_ERROR_LISTENER(0x30000007, "Error From the App onError listener."),

    ERROR_ILLEGAL_STATE_RESUME(0x30000008, "Illegal Player Controller State. Can't Resume Ad."),

    ERROR_ILLEGAL_STATE_REPORT_CLICK(0x30000009, "Can't Report Click Tracking, Ad is not Playing."),

    ERROR_ILLEGAL_STATE_OPEN_REPORT_CLICK(0x3000000A, "Can't Open and Report Click, Ad is not Playing.");

    private final int errorCode;
    private final String errorDetails;

    /**
     * AppError constructor.
     *
     * @param errorCode    int denoting the error code
     * @param errorDetails a description of the error
     */
    AppError(final int errorCode, final String errorDetails) {
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public ErrorType getErrorType() {
        return ErrorType.APP_ERROR;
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
     * Every app error maps to the same undefined VAST error, so the VAST error gives no detail
     * about which app error occurred.
     */
    public VASTError toVASTError() {
        return VASTError.undefinedError();
    }

    /**
     * No app error is fatal. This differs from PlaybackError, where most constants are.
     */
    @Override
    public boolean isFatal() {
        return false;
    }
}
