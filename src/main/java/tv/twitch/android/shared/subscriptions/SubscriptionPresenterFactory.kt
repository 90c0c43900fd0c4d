/*
 * Each call reads the current flow, takes a presenter from the matching Provider and, only for the
 * Google Play pager, sets its tracking screen and squad id from the TheatreConfig before returning
 * it. The Amazon and browser presenters are returned exactly as their providers give them.
 */
package tv.twitch.android.shared.subscriptions

import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.subscriptions.web.BrowserSubscriptionPresenter
import tv.twitch.android.shared.subscriptions.web.SubInfoPresenter

/**
 * Builds the theatre's subscription presenter for the device's flow: the in-app pager for Google
 * Play, the info panel on Amazon devices, the browser otherwise.
 */
class SubscriptionPresenterFactory @Inject constructor(
    private val subscriptionFlowProvider: SubscriptionFlowProvider,
    private val subscriptionPagerPresenterProvider: Provider<SubscriptionPagerPresenter>,
    private val subInfoPresenterProvider: Provider<SubInfoPresenter>,
    private val browserSubscriptionPresenterProvider: Provider<BrowserSubscriptionPresenter>
) {
    /**
     * Where the theatre is hosted: a single stream, or a squad stream whose id may be null.
     */
    sealed class TheatreConfig {
        object Default : TheatreConfig()
        data class SquadStream(val squadId: String?) : TheatreConfig()
    }

    fun createSubscriptionPresenter(config: TheatreConfig): ITheatreSubscriptionPresenter =
        when (subscriptionFlowProvider.subscriptionFlow) {
            SubscriptionFlow.Google -> subscriptionPagerPresenterProvider.get().apply {
                when (config) {
                    TheatreConfig.Default -> trackingScreen = SubscriptionScreen.THEATRE_MODE
                    is TheatreConfig.SquadStream -> {
                        trackingScreen = SubscriptionScreen.SQUAD_MODE
                        // Default leaves multiStreamId as the provided pager already has it; only
                        // a squad config writes it, null included.
                        multiStreamId = config.squadId
                    }
                }
            }
            SubscriptionFlow.Amazon -> subInfoPresenterProvider.get()
            // Unavailable, which SubscriptionFlowProvider's getter never returns, falls back to
            // the browser presenter as well.
            SubscriptionFlow.Browser, SubscriptionFlow.Unavailable -> browserSubscriptionPresenterProvider.get()
        }
}
