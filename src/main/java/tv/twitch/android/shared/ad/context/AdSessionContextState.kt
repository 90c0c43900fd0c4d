package tv.twitch.android.shared.ad.context

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.shared.ads.models.context.ActiveAdFormatData
import tv.twitch.android.shared.ads.models.context.AdSessionContext
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState

/**
 * Full requires the manifest and theatre state; player volume may still be null there.
 */
sealed class AdSessionContextState : PresenterState {
    /**
     * Holds data as it arrives; any of it may still be missing.
     */
    data class Partial(
        val adSessionManifest: AdSessionManifest? = null,
        val isComScoreConsentGiven: Boolean = false,
        val pbypState: PbypTheatreState? = null,
        val playerVolume: Float? = null
    ) : AdSessionContextState()

    /**
     * Holds data once the manifest and theatre state are both known.
     */
    data class Full(
        val adSessionManifest: AdSessionManifest,
        val isComScoreConsentGiven: Boolean,
        val pbypState: PbypTheatreState,
        val playerVolume: Float?
    ) : AdSessionContextState()

    /**
     * Both subclasses keep the Full state they were built from alongside the session context.
     */
    sealed class SessionStarted : AdSessionContextState() {

        /**
         * Declared here so callers can read the context without checking which subclass they hold.
         */
        abstract val adSessionContext: AdSessionContext

        /**
         * Holds an instance of the parent's [adSessionContext] without any active ads.
         */
        data class ContextAvailable(
            val fullState: Full,
            override val adSessionContext: AdSessionContext
        ) : SessionStarted()

        /**
         * Holds an instance of the parent's [adSessionContext] together with the active ad's format data.
         */
        data class AdActiveContext(
            val fullState: Full,
            override val adSessionContext: AdSessionContext,
            val activeAdFormatData: ActiveAdFormatData
        ) : SessionStarted()

        /**
         * Returns null for ContextAvailable, so callers can test for an active ad with a safe
         * call.
         */
        fun asActiveAdContext(): AdActiveContext? {
            return (this as? AdActiveContext)
        }
    }
}
