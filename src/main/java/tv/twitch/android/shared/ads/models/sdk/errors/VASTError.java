/*
 * Enumerates VAST ad errors, each pairing a numeric code with a fixed description, and exposes
 * them through the AmazonVideoAdsError interface so callers can read type, name, code, details and
 * fatality in one way. The static helpers map a raw integer code back to a constant by scanning
 * all constants. When nothing matches they fall back to UNDEFINED_ERROR, so a lookup by code never
 * returns null. isFatal treats exactly three constants as recoverable and every other constant as
 * fatal.
 */
package tv.twitch.android.shared.ads.models.sdk.errors;

/**
 * VAST error list.
 */
public enum VASTError implements AmazonVideoAdsError {
    // VAST Specifics
    XML_PARSING_ERROR(100, "XML parsing error."),
    SCHEMA_VALIDATION_ERROR(101, "VAST schema validation error."),
    UNSUPPORTED_VAST_VERSION(102, "VAST version of response not supported."),

    // Trafficking Errors
    UNEXPECTED_AD_TYPE(200,
            "Trafficking error. Video player received an Ad type that it was not expecting and/or cannot display."),
    UNEXPECTED_AD_LINEARITY(201, "Video player expecting different linearity."),
    UNEXPECTED_AD_DURATION(202, "Video player expecting different duration."),
    UNEXPECTED_AD_SIZE(203, "Video player expecting different size."),

    // Wrapper Errors
    WRAPPER_ERROR(300, "General Wrapper error."),
    WRAPPER_URI_TIMEOUT(301, "Timeout of VAST URI"),
    WRAPPER_LIMIT_REACHED(302,
            "Wrapper limit reached, as defined by the video player. Too many Wrapper responses have been received with no InLine response."),
    WRAPPER_MISSING_RESPONSE(303, "No Ads VAST response after one or more Wrappers."),

    // Linear Errors
    LINEAR_AD_UNPLAYABLE(400, "General Linear error. Video player is unable to display the Linear Ad."),
    MEDIA_FILE_NOT_FOUND_IN_URI(401, "File not found. Unable to find Linear/MediaFile from URI."),
    MEDIA_FILE_LOAD_TIMEOUT(402, "Timeout of MediaFile URI."),
    MEDIA_FILE_NOT_FOUND(403,
            "Couldn't find MediaFile that is supported by this video player, based on the attributes of the MediaFile element."),
    MEDIA_FILE_UNPLAYABLE(405,
            "Problem displaying MediaFile. Video player found a MediaFile with supported type but couldn't display it. MediaFile may include: unsupported codecs, different MIME type than MediaFile@type, unsupported delivery method, etc."),

    // NonLinear Errors
    NON_LINEAR_AD_ERROR(500, "General NonLinearAds error."),
    NON_LINEAR_AD_DIMENSIONS_MISMATCH(501,
            "Unable to display NonLinear Ad because creative dimensions do not align with creative display area (i.e. creative dimension too large)."),
    NON_LINEAR_AD_UNFETCHABLE(502, "Unable to fetch NonLinearAds/NonLinear resource."),
    NON_LINEAR_AD_NOT_FOUND(503, "Couldn't find NonLinear resource with supported type."),

    // Companion Adv Errors
    COMPANION_AD_ERROR(600, "General CompanionAds error."),
    COMPANION_AD_DIMENSIONS_MISMATCH(601,
            "Unable to display Companion because creative dimensions do not fit within Companion display area (i.e., no available space)."),
    COMPANION_AD_UNPLAYABLE(602, "Unable to display Required Companion."),
    COMPANION_AD_UNFETCHABLE(603, "Unable to fetch CompanionAds/Companion resource."),
    COMPANION_AD_NOT_FOUND(604, "Couldn't find Companion resource with supported type."),

    // General Errors
    UNDEFINED_ERROR(900, "Undefined Error."),
    VPAID_ERROR(901, "General VPAID error.");

    /**
     * Codes are unique across all constants, so the scan in getError finds at most one match; a
     * new constant reusing an existing code would be unreachable by code, because the earlier
     * declaration wins.
     */
    private final int errorCode;
    private final String errorDetails;

    VASTError(int errorCode, String errorDetails) {
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    @Override
    public ErrorType getErrorType() {
        return ErrorType.VAST_ERROR;
    }

    @Override
    public String getErrorName() {
        // Reports the constant's identifier, so renaming a constant changes the name seen by
        // callers, including the static getErrorName(int) lookup.
        return name();
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        // For XML_PARSING_ERROR this yields the string form of ErrorType.VAST_ERROR followed by
        // ":XML_PARSING_ERROR(100) - XML parsing error.".
        return getErrorType() + ":" + getErrorName() + "(" + getErrorCode() + ") - " + getErrorDetails();
    }

    /**
     * Checks whether the error is fatal or not.
     *
     * @return A boolean indicating if the error is a fatal one.
     */
    @Override
    public boolean isFatal() {
        // UNEXPECTED_AD_DURATION and UNEXPECTED_AD_SIZE have no statements of their own, so they
        // fall through to the same return false as WRAPPER_MISSING_RESPONSE; a break or return
        // inserted between them would change their fatality.
        switch (this) {
            // Non-fatal traffic errors
            case UNEXPECTED_AD_DURATION:
            case UNEXPECTED_AD_SIZE:
                // An Ad was not displayed
            case WRAPPER_MISSING_RESPONSE:
                return false;

            // Anything else is a fatal error
            default:
                return true;
        }
    }

    /**
     * Unknown codes resolve through getError to UNDEFINED_ERROR, so getErrorName(404) returns
     * "UNDEFINED_ERROR" rather than failing; getErrorDetails behaves the same way for unknown
     * codes.
     */
    public static String getErrorName(int errorCode) {
        return getError(errorCode).getErrorName();
    }

    public static String getErrorDetails(int errorCode) {
        return getError(errorCode).getErrorDetails();
    }

    public static VASTError getError(int errorCode) {
        // Linear search in declaration order that returns the first constant whose code equals the
        // argument.
        for (VASTError e : values()) {
            if (e.errorCode == errorCode) {
                return e;
            }
        }
        // Fallback for codes with no constant, such as 0, negative values or 404, which yields the
        // code 900 constant instead of null.
        return undefinedError();
    }

    public static VASTError undefinedError() {
        return VASTError.UNDEFINED_ERROR;
    }

    @Override
    public VASTError toVASTError() {
        return this;
    }
}
