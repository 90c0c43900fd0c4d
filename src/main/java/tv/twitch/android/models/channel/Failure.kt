/*
 * Error case of VipResponse, holding only an error code.
 */
package tv.twitch.android.models.channel

data class Failure<R, E>(val errorCode: E) : VipResponse<R, E>()
