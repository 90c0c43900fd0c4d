/*
 * Injectable wrapper that builds an ErrorResponse from a Kraken error type; a null type throws.
 */
package tv.twitch.android.network.retrofit

import javax.inject.Inject
import tv.twitch.android.network.KrakenApi

class ErrorResponseUtil @Inject constructor() {
    fun createErrorResponse(krakenErrorType: KrakenApi.ErrorType?): ErrorResponse {
        return ErrorResponse.create(krakenErrorType!!)
    }
}
