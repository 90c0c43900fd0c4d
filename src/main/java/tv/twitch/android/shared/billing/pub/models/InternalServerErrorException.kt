/*
 * Unchecked exception with no message or cause, signalling an internal server error.
 */
package tv.twitch.android.shared.billing.pub.models

class InternalServerErrorException : RuntimeException()
