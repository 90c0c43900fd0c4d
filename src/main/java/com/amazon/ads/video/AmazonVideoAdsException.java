package com.amazon.ads.video;

import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError;

/**
 * Checked exception that carries an AmazonVideoAdsError alongside the usual message and cause, so
 * callers can branch on the error instead of parsing the message.
 */
public class AmazonVideoAdsException extends Exception {

    /**
     * Set by every constructor without a check, so getError can return null if a caller passed
     * null.
     */
    private AmazonVideoAdsError amzError;

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * <p>
     * Note that the detail message associated with {@code cause} is not automatically incorporated
     * into this exception's detail message.
     *
     * @param error The error for the exception
     * @param message The detail message (which is saved for later retrieval by the
     *            {@link #getMessage()} method).
     * @param cause The cause (which is saved for later retrieval by the {@link #getCause()}
     *            method). (A <tt>null</tt> value is permitted, and indicates that the cause is
     *            nonexistent or unknown.)
     */
    public AmazonVideoAdsException(final AmazonVideoAdsError error, final String message,
            final Throwable cause) {
        super(message, cause);
        this.amzError = error;
    }


    /**
     * Constructs a new exception with the specified detail message. The cause is not initialized,
     * and may subsequently be initialized by a call to {@link #initCause}.
     *
     * @param error The error for the exception
     * @param message The detail message. The detail message is saved for later retrieval by the
     *            {@link #getMessage()} method.
     */
    public AmazonVideoAdsException(final AmazonVideoAdsError error, final String message) {
        super(message);
        this.amzError = error;
    }

    /**
     * Constructs a new exception with the specified cause and a detail message of
     * <tt>(cause==null ? null : cause.toString())</tt> (which typically contains the class and
     * detail message of <tt>cause</tt>).
     *
     * @param error The error for the exception
     * @param cause The cause (which is saved for later retrieval by the {@link #getCause()}
     *            method). (A <tt>null</tt> value is permitted, and indicates that the cause is
     *            nonexistent or unknown.)
     */
    public AmazonVideoAdsException(final AmazonVideoAdsError error, final Throwable cause) {
        super(cause);
        this.amzError = error;
    }

    /**
     * Leaves both message and cause null, so the error is the only description of the failure.
     */
    public AmazonVideoAdsException(final AmazonVideoAdsError error) {
        this.amzError = error;
    }

    /**
     * Returns the error given to the constructor unchanged.
     */
    public AmazonVideoAdsError getError() {
        return amzError;
    }

}
