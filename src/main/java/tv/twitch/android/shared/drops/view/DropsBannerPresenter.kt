/*
 * Shows a one-minute drops campaign banner in a community highlight slot and reports the user's
 * actions back to a shared drops state stream. showDropsCampaign records a start time, pushes the
 * visible state and announces ShowBanner. The init pipeline joins the view and state with the
 * shared highlight state and renders either a compact or a full banner, each carrying a countdown
 * derived from that start time. attach turns banner events into ShowDetails or HideAll.
 */
package tv.twitch.android.shared.drops.view

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightUtil
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate

class DropsBannerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dropsStateObserver: DropsStateObserver,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val communityPointsUtil: CommunityHighlightUtil
) : RxPresenter<DropsBannerPresenter.State, DefaultCommunityHighlightViewDelegate>() {

    init {
        // combineLatest emits only after both streams have produced a value, then again whenever
        // either changes, so a switch between compact and full layout redraws the same campaign.
        val combinedObserver = Flowable.combineLatest(
            viewAndStateObserver(),
            communityHighlightUpdater.highlightStateObserver(),
            {
                viewAndState, highlightState -> Triple(viewAndState.view, viewAndState.state, highlightState)
            }
        )
        directSubscribe(combinedObserver) { (viewDelegate, state, highlightState) ->
            if (state is State.Visible) {
                viewDelegate.render(
                    if (highlightState is CommunityHighlightState.Compact) {
                        DefaultCommunityHighlightViewDelegate.State.Compact(
                            communityPointsUtil.getDefaultTextByType(CommunityHighlightType.TimeBasedDrops),
                            DefaultCommunityHighlightViewDelegate.BannerIcon.Drawable(R.drawable.ic_drops),
                            null,
                            getCountdown(state.startTime)
                        )
                    } else {
                        DefaultCommunityHighlightViewDelegate.State.Visible(
                            communityPointsUtil.getDefaultTextByType(CommunityHighlightType.TimeBasedDrops),
                            DropsUtil.getDescriptionText(activity, state.userDropCampaignModel,
                                DisplayNameFormatter.internationalizedDisplayName(activity, state.channelInfo.displayName, state.channelInfo.name)),
                            null,
                            DefaultCommunityHighlightViewDelegate.BannerIcon.ImageUrl(state.userDropCampaignModel.imageUrl),
                            DefaultCommunityHighlightViewDelegate.BannerActionType.Expandable,
                            getCountdown(state.startTime)
                        )
                    }
                )
            }
        }
    }

    /**
     * Remaining time is start plus duration minus now, clamped at zero. Example: started 20000 ms
     * ago with a 60000 ms duration gives 40000 ms left; started 90000 ms ago gives 0 rather than
     * -30000. It is recomputed on each render, so a layout change resumes from the true remaining
     * time.
     */
    private fun getCountdown(startTime: Long): DefaultCommunityHighlightViewDelegate.BannerCountdown {
        return DefaultCommunityHighlightViewDelegate.BannerCountdown(DROPS_DURATION_MS, max(startTime + DROPS_DURATION_MS - System.currentTimeMillis(), 0L))
    }

    override fun attach(viewDelegate: DefaultCommunityHighlightViewDelegate) {
        super.attach(viewDelegate)
        // Banner and expand clicks both open the details; dismiss and countdown completion hide
        // everything; any other event is ignored.
        directSubscribe(viewDelegate.eventObserver()) {
            event ->
            when (event) {
                is DefaultCommunityHighlightViewDelegate.Event.BannerClicked,
                is DefaultCommunityHighlightViewDelegate.Event.ExpandClicked -> dropsStateObserver.pushState(DropsState.ShowDetails)
                is DefaultCommunityHighlightViewDelegate.Event.DismissClicked,
                is DefaultCommunityHighlightViewDelegate.Event.CountdownComplete -> dropsStateObserver.pushState(DropsState.HideAll)
                else -> {}
            }
        }
    }

    fun showDropsCampaign(userDropCampaign: UserDropCampaignModel, channelInfo: ChannelInfo) {
        // The start time is captured here, so calling this again with a campaign restarts the full
        // one-minute countdown.
        pushState(State.Visible(userDropCampaign, channelInfo, System.currentTimeMillis()))
        dropsStateObserver.pushState(DropsState.ShowBanner)
    }

    sealed class State : PresenterState, ViewDelegateState {
        data class Visible(val userDropCampaignModel: UserDropCampaignModel, val channelInfo: ChannelInfo, val startTime: Long) : State()
    }

    companion object {
        /**
         * Used both as the countdown's total length and as the window for computing the time left.
         */
        private val DROPS_DURATION_MS = TimeUnit.MINUTES.toMillis(1)
    }
}
