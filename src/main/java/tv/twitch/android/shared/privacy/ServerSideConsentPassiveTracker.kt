/*
 * Reports consent analytics events from two consent streams as soon as the tracker is built, and
 * handles each stream at most once. The migrated GDPR status becomes a consent-given or
 * consent-denied event, and the first user data consent marked as denied underage becomes one
 * disabled event.
 */
package tv.twitch.android.shared.privacy

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.gdpr.GdprConsentStatus
import tv.twitch.android.models.privacy.UserDataConsent

/**
 * ServerSideConsentPassiveTracker passively observes the ServerSideConsentProvider state and
 * reports the first migrated GDPR consent status and the first underage denial as user consent events.
 */
class ServerSideConsentPassiveTracker @Inject constructor(
    serverSideConsentProvider: ServerSideConsentProvider,
    serverSideConsentTracker: ServerSideConsentTracker
) : BasePresenter() {
    init {
        val gdprStatusObservable = serverSideConsentProvider
            .gdprStatusMigratedObservable()
            .take(1)
        directSubscribe(gdprStatusObservable) { status ->
            when (status) {
                GdprConsentStatus.EXPLICIT_CONSENT_GIVEN -> serverSideConsentTracker.trackConsentGiven(
                    false,
                    userVendorConsent = null,
                    gdprUserPreferences = null
                )
                GdprConsentStatus.EXPLICIT_CONSENT_REVOKED -> serverSideConsentTracker.trackConsentDenied(
                    userVendorConsent = null,
                    gdprUserPreferences = null
                )
                else -> {
                    // Do nothing
                }
            }
        }

        val underageObservable = serverSideConsentProvider
            .observeUserDataConsent()
            .filter { userDataConsent: UserDataConsent -> userDataConsent.consentOptions.isDeniedUnderage }
            .take(1)
        directSubscribe(underageObservable) {
            serverSideConsentTracker.trackConsentDisabled(
                disableReason = ServerSideConsentTracker.DisableReason.UNDERAGE
            )
        }
    }
}
