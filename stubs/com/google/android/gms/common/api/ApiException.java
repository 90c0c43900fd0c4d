package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ApiException (not served by Maven Central): a failed call
 * to a Play services API, with its status code.
 */
public class ApiException extends Exception {
    /** The status code of an API that is not available on this device. */
    public static final int API_NOT_CONNECTED = 17;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
