/*
 * Each public tracking method names a funnel step (and for interactions an action) and passes it
 * down through trackImpression or trackInteraction to track. track adds the bound session's fields
 * and sends the event to the analytics tracker. bind must run first: any event before it is
 * dropped without being sent, and a later bind replaces the session for every event after it.
 * Impression and interaction steps use the same step names, so the two kinds of event can be
 * matched per overlay.
 */
package tv.twitch.android.feature.theatre.watchparty.tracking

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.watchparty.WatchPartiesSessionTrackingModel
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.shared.analytics.AnalyticsTracker

/**
 * Tracks the viewer's way through a watch party: which overlay was shown (impressions), which
 * button was pressed (interactions), and playback starting. Each event carries the session bound
 * last; nothing is sent before [bind].
 */
class WatchPartyFunnelTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter() {

    /**
     * Null until bind; track checks it first.
     */
    private var session: WatchPartiesSessionTrackingModel? = null

    /**
     * The watch party's state is captured at bind time; events keep sending that value until bind
     * is called again.
     */
    fun bind(channel: ChannelInfo, watchParty: WatchParty) {
        session = WatchPartiesSessionTrackingModel(
            channelId = channel.id,
            watchPartyState = watchParty.state,
            watchPartyId = watchParty.id,
            watchPartyTitleId = watchParty.titleId
        )
    }

    /**
     * Impression events, one per overlay, carrying only the step.
     */
    fun trackTwitchLogInImpression() = trackImpression("twitch_login")
    fun trackAmazonAuthImpression() = trackImpression("amazon_auth")
    fun trackRegionBlockImpression() = trackImpression("region_block")
    fun trackNoPrimeImpression() = trackImpression("no_prime")
    fun trackPlayerErrorImpression() = trackImpression("player_error")
    fun trackParentalControlErrorImpression() = trackImpression("parental_control")
    fun trackMatureWarningImpression() = trackImpression("mature_warning")
    fun trackContinueWatchingImpression() = trackImpression("continue_watching")

    /**
     * Interaction events pair a step from the impressions with the button's action, for example
     * step "region_block" with action "browse".
     */
    fun trackTwitchLogInInteraction() = trackInteraction("twitch_login", "log_in")
    fun trackAmazonAuthLoginInteraction() = trackInteraction("amazon_auth", "log_in")
    fun trackRegionBlockLogoutInteraction() = trackInteraction("region_block", "log_out")
    fun trackRegionBlockBrowseInteraction() = trackInteraction("region_block", "browse")
    fun trackNoPrimeLogoutInteraction() = trackInteraction("no_prime", "log_out")
    fun trackParentalControlGoBackInteraction() = trackInteraction("parental_control", "go_back")
    fun trackParentalControlLogOutInteraction() = trackInteraction("parental_control", "log_out")
    fun trackMatureWarningAcknowledgedInteraction() = trackInteraction("mature_warning", "acknowledge")
    fun trackMatureWarningDismissedInteraction() = trackInteraction("mature_warning", "dismiss")
    fun trackRetryButtonInteraction() = trackInteraction("player_error", "retry")
    fun trackContinueWatchingButtonInteraction() = trackInteraction("continue_watching", "continue")

    /**
     * Carries no step, only the session fields.
     */
    fun trackPlaybackStarted() = track("watch_party_playback_start", emptyMap())

    private fun trackImpression(step: String) = track("watch_party_funnel_impression", mapOf("step" to step))

    private fun trackInteraction(step: String, action: String) =
        track("watch_party_funnel_interaction", mapOf("step" to step, "action" to action))

    /**
     * Session fields are added after the caller's properties; on a shared key the session's value
     * wins, since the right-hand map of plus overrides the left.
     */
    private fun track(eventName: String, properties: Map<String, Any?>) {
        val session = session ?: return
        analyticsTracker.trackEvent(
            eventName,
            properties + mapOf(
                "channel_id" to session.channelId,
                "watch_party_id" to session.watchPartyId,
                "watch_party_state" to session.watchPartyState.name,
                "watch_party_title_id" to session.watchPartyTitleId
            )
        )
    }
}
