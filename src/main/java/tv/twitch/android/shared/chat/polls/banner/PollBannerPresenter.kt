/*
 * Turns poll updates into content for a banner in the community highlights container, and sends
 * banner taps back into the poll and highlight flows. updatePollState maps a poll onto a Running
 * or Ended state. That state is combined with the container's compact state, and each emission
 * renders either a Visible or a Compact banner. combineLatest emits only after both sources have
 * emitted.
 */
package tv.twitch.android.shared.chat.polls.banner

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.chat.polls.PollStateObserver
import tv.twitch.android.shared.chat.polls.PollsUIState
import tv.twitch.android.shared.chat.polls.PollsUtil
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightUtil
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate.BannerIcon.DrawableWithBackground
import tv.twitch.android.shared.polls.pub.PollModel
import tv.twitch.android.shared.polls.pub.PollState

/**
 *  Manages both launching the polls voting experience and the state of the polls banner in the
 *  community highlights container
 */
class PollBannerPresenter @Inject constructor(
    private val context: FragmentActivity,
    private val pollStateObserver: PollStateObserver,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val communityHighlightUtil: CommunityHighlightUtil
) : RxPresenter<PollBannerPresenter.BannerState, DefaultCommunityHighlightViewDelegate>() {

    /**
     * Running keeps the active poll so the banner can show a vote prompt with a countdown. Ended
     * keeps the finished poll so the banner can show a results prompt.
     */
    sealed class BannerState : PresenterState {
        class Running(val pollModel: PollModel) : BannerState()
        class Ended(val pollModel: PollModel) : BannerState()
    }

    init {
        // Re-emits whenever either the view/state pair or the highlight state changes. Toggling
        // compact mode therefore re-renders the current poll without a new push.
        val bannerStateObserver = Flowable.combineLatest(
            viewAndStateObserver(),
            communityHighlightUpdater.highlightStateObserver(),
            { viewState, communityHighlightState ->
                Triple(viewState.view, viewState.state, communityHighlightState)
            }
        )

        directSubscribe(
            bannerStateObserver,
        ) { (view, bannerState, communityHighlightState) ->
            view.render(
                when {
                    // Order matters here. Both expanded cases are checked first, and then any
                    // remaining Running state falls to compact. For example, Ended with a Compact
                    // highlight skips the first three branches and reaches else, which shows
                    // results with no subtitle or dismiss action.
                    bannerState is BannerState.Running &&
                            communityHighlightState != CommunityHighlightState.Compact -> {
                        // The poll title becomes the subtitle, and no bannerActionType is passed,
                        // so the constructor's default applies.
                        DefaultCommunityHighlightViewDelegate.State.Visible(
                            title = context.getString(tv.twitch.android.core.strings.R.string.new_poll),
                            subtitle = bannerState.pollModel.title,
                            ctaText = context.getString(tv.twitch.android.core.strings.R.string.vote),
                            countdownModel = getCountdown(bannerState.pollModel),
                        )
                    }

                    // This branch has no countdown and is marked Dismissible. Its dismiss event
                    // pushes HideAll in attach.
                    bannerState is BannerState.Ended &&
                            communityHighlightState != CommunityHighlightState.Compact ->
                        DefaultCommunityHighlightViewDelegate.State.Visible(
                            title = context.getString(tv.twitch.android.core.strings.R.string.poll_ended),
                            subtitle = bannerState.pollModel.title,
                            ctaText = context.getString(tv.twitch.android.core.strings.R.string.poll_results),
                            bannerActionType = DefaultCommunityHighlightViewDelegate.BannerActionType.Dismissible,
                        )

                    // Compact mode shows the polls icon in place of the poll title.
                    bannerState is BannerState.Running ->
                        DefaultCommunityHighlightViewDelegate.State.Compact(
                            title = context.getString(tv.twitch.android.core.strings.R.string.new_poll),
                            bannerIcon = DrawableWithBackground(R.drawable.ic_polls),
                            ctaText = context.getString(tv.twitch.android.core.strings.R.string.vote),
                            countdownModel = getCountdown(bannerState.pollModel),
                        )

                    else ->
                        DefaultCommunityHighlightViewDelegate.State.Compact(
                            title = context.getString(tv.twitch.android.core.strings.R.string.poll_ended),
                            bannerIcon = DrawableWithBackground(R.drawable.ic_polls),
                            ctaText = context.getString(tv.twitch.android.core.strings.R.string.poll_results),
                        )
                }
            )
        }
    }

    /**
     * Remaining time is computed at render time, so each re-render, such as one after a compact
     * toggle, refreshes it.
     */
    private fun getCountdown(pollModel: PollModel): DefaultCommunityHighlightViewDelegate.BannerCountdown {
        return DefaultCommunityHighlightViewDelegate.BannerCountdown(pollModel.durationMS, PollsUtil.getRemainingDurationMS(pollModel))
    }

    override fun attach(viewDelegate: DefaultCommunityHighlightViewDelegate) {
        super.attach(viewDelegate)

        // A tap on the banner body toggles compact mode for the whole container through the shared
        // updater. The CTA and dismiss buttons push poll UI states, and any other event is
        // ignored.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                DefaultCommunityHighlightViewDelegate.Event.BannerClicked -> communityHighlightUpdater.pushEvent(
                    CommunityHighlightUpdate.ToggleCompact
                )
                DefaultCommunityHighlightViewDelegate.Event.CTAClicked -> pollStateObserver.pushState(PollsUIState.ShowVoting)
                DefaultCommunityHighlightViewDelegate.Event.DismissClicked -> pollStateObserver.pushState(PollsUIState.HideAll)
                else -> {}
            }
        }
    }

    /**
     * Completed and Terminated both map to Ended. Any other state pushes nothing, so the last
     * banner stays in place.
     */
    fun updatePollState(pollModel: PollModel) {
        when (pollModel.state) {
            PollState.Active -> pushState(BannerState.Running(pollModel))
            PollState.Completed,
            PollState.Terminated -> pushState(BannerState.Ended(pollModel))
            else -> {}
        }
    }
}
