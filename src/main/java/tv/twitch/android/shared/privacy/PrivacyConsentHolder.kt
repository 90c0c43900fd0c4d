/*
 * Keeps the privacy law for one user ID in a singleton and answers consent UI questions from it.
 * updateUserId clears the law only when the ID changes, and setPrivacyLawValue keeps only the
 * first law set after that.
 */
package tv.twitch.android.shared.privacy

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

/**
 * PrivacyConsentHolder stores the privacy law that applies to the current user.
 */
@Singleton
class PrivacyConsentHolder @Inject constructor() {
    private var privacyLaw: PrivacyLaw? = null
    private var userId: String? = null

    fun updateUserId(userId: String) {
        if (this.userId != userId) {
            this.userId = userId
            privacyLaw = null
        }
    }

    fun setPrivacyLawValue(privacyLaw: PrivacyLaw) {
        // Later calls for the same user are ignored, so setting GDPR and then CCPA leaves GDPR.
        if (this.privacyLaw == null) {
            this.privacyLaw = privacyLaw
        }
    }

    fun getPrivacyLawValue(): PrivacyLaw? {
        return privacyLaw
    }

    fun shouldUseCookieConsent(): Boolean {
        return privacyLaw == PrivacyLaw.GDPR
    }

    fun shouldShowPersonalAdBanner(): Boolean {
        return when (privacyLaw) {
            null -> false
            PrivacyLaw.GDPR -> false
            PrivacyLaw.CCPA -> true
            PrivacyLaw.Row -> false
        }
    }

    /**
     * Ignores the stored law and depends only on the experiment group.
     */
    fun shouldShowDismissButton(experimentHelper: ExperimentHelper): Boolean {
        return experimentHelper.isInOnGroupForBinaryExperiment(Experiment.COOKIE_CONSENT_PROMPT_DISMISS)
    }
}
