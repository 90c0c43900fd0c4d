/*
 * Reports analytics for the Prime Gaming linking flow through PageViewTracker, always under the
 * page name connect_prime_gaming. Page views pass only a sub-page. Taps, the timeout and the error
 * event go through uiInteraction with the tap action, a sub-page and a click name. The subscribe
 * error also attaches its error code as an extra property.
 */
package tv.twitch.android.feature.prime.linking

import javax.inject.Inject
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType
import tv.twitch.android.shared.analytics.PageViewTracker

class PrimeLinkingTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker
) {
    fun trackTapLoginWithAmazon() {
        pageViewTracker.uiInteraction(
            PAGE_NAME,
            ACTION_TAP,
            PAGE_NAME_LOGIN,
            CLICK_NAME_LOGIN_WITH_AMAZON
        )
    }

    fun trackPageViewLoginWithAmazon() {
        trackPageView(PAGE_NAME_LOGIN)
    }

    fun trackPageViewLinkingProgress() {
        trackPageView(PAGE_NAME_LINKING_PROGRESS)
    }

    /**
     * The timeout is recorded the same way as a tap: it goes through uiInteraction with the tap
     * action on the connect_in_progress sub-page, using its own click name.
     */
    fun trackPrimeStatusUpdateTimeout() {
        pageViewTracker.uiInteraction(
            PAGE_NAME,
            ACTION_TAP,
            PAGE_NAME_LINKING_PROGRESS,
            CLICK_NAME_PRIME_STATUS_UPDATE_TIMEOUT
        )
    }

    fun trackPageViewLinkingSuccess() {
        trackPageView(PAGE_NAME_LINKING_SUCCESS)
    }

    fun trackTapFindChannelToSupport() {
        pageViewTracker.uiInteraction(
            PAGE_NAME,
            ACTION_TAP,
            PAGE_NAME_LINKING_SUCCESS,
            CLICK_NAME_FIND_CHANNEL_TO_SUPPORT
        )
    }

    fun trackTapTermsOfSale() {
        pageViewTracker.uiInteraction(
            PAGE_NAME,
            ACTION_TAP,
            PAGE_NAME_LINKING_SUCCESS,
            CLICK_NAME_TERMS_OF_SALE
        )
    }

    /**
     * Logged against the connect_success sub-page, with errorCode passed unchanged under the
     * error_code key.
     */
    fun trackPrimeSubscribeError(errorCode: String) {
        pageViewTracker.uiInteraction(
            PAGE_NAME,
            ACTION_TAP,
            PAGE_NAME_LINKING_SUCCESS,
            CLICK_NAME_PRIME_SUBSCRIBE_ERROR,
            extraProperties = hashMapOf(PARAM_ERROR_CODE to errorCode)
        )
    }

    /**
     * Unlike the other page views, this sub-page name comes from the error type's trackingString,
     * so each error kind shows up as its own page.
     */
    fun trackPageViewLinkingError(errorType: PrimeLinkingErrorType) {
        trackPageView(errorType.trackingString)
    }

    private fun trackPageView(page: String) {
        pageViewTracker.pageView(PAGE_NAME, page)
    }

    companion object {
        private const val PAGE_NAME = "connect_prime_gaming"
        private const val PAGE_NAME_LOGIN = "login"
        private const val PAGE_NAME_LINKING_PROGRESS = "connect_in_progress"
        private const val PAGE_NAME_LINKING_SUCCESS = "connect_success"

        private const val ACTION_TAP = "tap"

        private const val CLICK_NAME_LOGIN_WITH_AMAZON = "login_with_amazon"
        private const val CLICK_NAME_PRIME_STATUS_UPDATE_TIMEOUT = "prime_status_update_timeout"
        private const val CLICK_NAME_FIND_CHANNEL_TO_SUPPORT = "find_channel_to_support"
        private const val CLICK_NAME_TERMS_OF_SALE = "terms_of_sale"
        private const val CLICK_NAME_PRIME_SUBSCRIBE_ERROR = "prime_subscribe_error"

        private const val PARAM_ERROR_CODE = "error_code"
    }
}
