/*
 * Maps HTTP status codes to error constants for the ads SDK, each with the numeric status and a
 * fixed description. HTTP_UNKNOWN, with code 600, serves as the fallback. The static getError()
 * scans values() in declaration order and returns the first constant whose code matches, or
 * HTTP_UNKNOWN if none match. getErrorName(int) and getErrorDetails(int) build on getError(), so
 * they never return null for any int. Every constant reports ErrorType.HTTP_ERROR, maps to the
 * undefined VAST error and is non-fatal. This includes the 2xx and 3xx codes, which are listed as
 * constants too.
 */
package tv.twitch.android.shared.ads.models.sdk.errors;

public enum HttpError implements AmazonVideoAdsError {
    HTTP_OK(200, "HTTP Status-Code 200: OK."),

    HTTP_CREATED(201, "HTTP Status-Code 201: Created."),

    HTTP_ACCEPTED(202, "HTTP Status-Code 202: Accepted."),

    HTTP_NOT_AUTHORITATIVE(203, "HTTP Status-Code 203: Non-Authoritative Information."),

    HTTP_NO_CONTENT(204, "HTTP Status-Code 204: No Content."),

    HTTP_RESET(205, "HTTP Status-Code 205: Reset Content."),

    HTTP_PARTIAL(206, "HTTP Status-Code 206: Partial Content."),

    HTTP_MULT_CHOICE(300, "HTTP Status-Code 300: Multiple Choices."),

    HTTP_MOVED_PERM(301, "HTTP Status-Code 301: Moved Permanently."),

    HTTP_MOVED_TEMP(302, "HTTP Status-Code 302: Temporary Redirect."),

    HTTP_SEE_OTHER(303, "HTTP Status-Code 303: See Other."),

    HTTP_NOT_MODIFIED(304, "HTTP Status-Code 304: Not Modified."),

    HTTP_USE_PROXY(305, "HTTP Status-Code 305: Use Proxy."),

    HTTP_BAD_REQUEST(400, "HTTP Status-Code 400: Bad Request."),

    HTTP_UNAUTHORIZED(401, "HTTP Status-Code 401: Unauthorized."),

    HTTP_PAYMENT_REQUIRED(402, "HTTP Status-Code 402: Payment Required."),

    HTTP_FORBIDDEN(403, "HTTP Status-Code 403: Forbidden."),

    HTTP_NOT_FOUND(404, "HTTP Status-Code 404: Not Found."),

    HTTP_BAD_METHOD(405, "HTTP Status-Code 405: Method Not Allowed."),

    HTTP_NOT_ACCEPTABLE(406, "HTTP Status-Code 406: Not Acceptable."),

    HTTP_PROXY_AUTH(407, "HTTP Status-Code 407: Proxy Authentication Required."),

    HTTP_CLIENT_TIMEOUT(408, "HTTP Status-Code 408: Request Time-Out."),

    HTTP_CONFLICT(409, "HTTP Status-Code 409: Conflict."),

    HTTP_GONE(410, "HTTP Status-Code 410: Gone."),

    HTTP_LENGTH_REQUIRED(411, "HTTP Status-Code 411: Length Required."),

    HTTP_PRECON_FAILED(412, "HTTP Status-Code 412: Precondition Failed."),

    HTTP_ENTITY_TOO_LARGE(413, "HTTP Status-Code 413: Request Entity Too Large."),

    HTTP_REQ_TOO_LONG(414, "HTTP Status-Code 414: Request-URI Too Large."),

    HTTP_UNSUPPORTED_TYPE(415, "HTTP Status-Code 415: Unsupported Media Type."),

    /**
     * This constant and HTTP_INTERNAL_ERROR share code 500. getError(500) returns whichever is
     * declared first, which is HTTP_SERVER_ERROR, so HTTP_INTERNAL_ERROR is never returned by a
     * code lookup. Reordering these two constants would change that result.
     */
    HTTP_SERVER_ERROR(500, "HTTP Status-Code 500: Internal Server Error."),

    HTTP_INTERNAL_ERROR(500, "HTTP Status-Code 500: Internal Server Error."),

    HTTP_NOT_IMPLEMENTED(501, "HTTP Status-Code 501: Not Implemented."),

    HTTP_BAD_GATEWAY(502, "HTTP Status-Code 502: Bad Gateway."),

    HTTP_UNAVAILABLE(503, "HTTP Status-Code 503: Service Unavailable."),

    HTTP_GATEWAY_TIMEOUT(504, "HTTP Status-Code 504: Gateway Timeout."),

    HTTP_VERSION(505, "HTTP Status-Code 505: HTTP Version Not Supported."),

    /**
     * The code 600 is not a standard HTTP status. Because it matches this constant, getError(600)
     * returns HTTP_UNKNOWN, the same as any unmatched code.
     */
    HTTP_UNKNOWN(600, "Unknown HTTP Error.");

    private final int errorCode;
    private final String errorDetails;

    /**
     * HttpError constructor.
     *
     * @param errorCode    int denoting the error code
     * @param errorDetails a description of the error
     */
    HttpError(final int errorCode, final String errorDetails) {
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public ErrorType getErrorType() {
        return ErrorType.HTTP_ERROR;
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
     * Combines the error type's string form, the constant name, the numeric code and the
     * description. For 404, for example, it ends with ":HTTP_NOT_FOUND(404) - HTTP Status-Code
     * 404: Not Found."
     */
    public String toString() {
        return getErrorType() + ":" + getErrorName() + "(" + getErrorCode() + ") - " + getErrorDetails();
    }

    public VASTError toVASTError() {
        return VASTError.undefinedError();
    }

    /**
     * Goes through getError(), so an unmatched code such as 418 gives "HTTP_UNKNOWN" rather than
     * null or an exception.
     */
    public static String getErrorName(int errorCode) {
        return getError(errorCode).getErrorName();
    }

    public static String getErrorDetails(int errorCode) {
        return getError(errorCode).getErrorDetails();
    }

    /**
     * A linear scan over the 37 constants on every call. The first match wins, and any code with
     * no constant, such as 418 or a negative number, falls through to HTTP_UNKNOWN.
     */
    public static HttpError getError(int errorCode) {
        for (HttpError error : HttpError.values()) {
            if (error.getErrorCode() == errorCode) {
                return error;
            }
        }
        return undefinedError();
    }

    /**
     * Fallback used by getError(). Returning a constant rather than null lets callers chain
     * getErrorName() and getErrorDetails() without null checks.
     */
    public static HttpError undefinedError() {
        return HTTP_UNKNOWN;
    }

    @Override
    public boolean isFatal() {
        return false;
    }
}
