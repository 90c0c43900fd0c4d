package tv.twitch.android.shared.ads.models.sdk.errors;

/**
 * An error of the video ads SDK: VAST, HTTP, playback or app errors, each with its numeric code.
 */
public interface AmazonVideoAdsError {
    enum ErrorType {
        VAST_ERROR,
        HTTP_ERROR,
        PLAYBACK_ERROR,
        APP_ERROR
    }

    ErrorType getErrorType();

    String getErrorName();

    int getErrorCode();

    String getErrorDetails();

    VASTError toVASTError();

    boolean isFatal();
}
