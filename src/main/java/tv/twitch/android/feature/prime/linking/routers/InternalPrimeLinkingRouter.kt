package tv.twitch.android.feature.prime.linking.routers

import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType

/**
 * Moves between the steps of linking an Amazon account inside the prime linking activity: Amazon
 * login, linking progress, the outcome (subscribe or error), and back to the screen that opened it.
 */
interface InternalPrimeLinkingRouter {
    fun routeToPrimeLogin()

    fun routeToPrimeLinkingProgress(amazonAccessToken: String)

    fun routeToPrimeLinkingError(errorType: PrimeLinkingErrorType)

    fun routeToPrimeLinkingSubscribe(isPrimeSubAvailable: Boolean)

    fun routeBackToPrimaryActivity()
}
