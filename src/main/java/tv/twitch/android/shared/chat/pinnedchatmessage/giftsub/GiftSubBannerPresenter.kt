/*
 * Shows a gift-sub banner in a community highlight view and keeps it in step with the shared
 * highlight state. attachAndShowGiftSubBanner attaches the view and derives a display time from
 * the gift count. Only when that time is nonzero does it push Loaded, register the highlight with
 * the updater and listen to the view's events. The init subscription re-renders through the
 * factory whenever either the presenter state or the highlight state changes. Dismissal or
 * countdown completion removes the highlight, keyed by type and user name. A banner click toggles
 * compact mode for the updater.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.community.highlights.CommunityHighlightPillViewModel
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.util.CoreDateUtil

class GiftSubBannerPresenter @Inject constructor(
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val giftSubBannerViewStateFactory: GiftSubBannerViewStateFactory,
    private val coreDateUtil: CoreDateUtil
) : RxPresenter<GiftSubBannerPresenter.State, DefaultCommunityHighlightViewDelegate>() {

    sealed class State : PresenterState {
        /**
         * startTime is the wall-clock time in ms when the state was pushed. Together with
         * durationMS, it lets every re-render compute the time still left instead of restarting
         * the countdown.
         */
        data class Loaded(val userName: String, val subGiftCount: Int, val durationMS: Long, val startTime: Long) : State()
    }

    init {
        // combineLatest emits only after both sources have produced a value, and after that it
        // emits on every change to either one.
        directSubscribe(Flowable.combineLatest(
            viewAndStateObserver(),
            communityHighlightUpdater.highlightStateObserver(),
            { viewAndState, highlightState ->
                Triple(viewAndState.view, viewAndState.state, highlightState)
            }
        )) { (view, state, highlightState) ->
            if (state is State.Loaded) {
                // Only Loaded renders, so nothing is drawn before pushState runs.
                view.render(
                    giftSubBannerViewStateFactory.createViewState(
                        state,
                        highlightState
                    )
                )
            }
        }
    }

    fun attachAndShowGiftSubBanner(userName: String, subGiftCount: Int, viewDelegate: DefaultCommunityHighlightViewDelegate) {
        attach(viewDelegate)
        val durationMS = giftCountToBannerDurationInMS(subGiftCount)
        // Fewer than 5 gifts gives 0, so no state is pushed and no highlight is added, although
        // the view stays attached.
        if (durationMS > 0) {
            pushState(State.Loaded(userName, subGiftCount, durationMS, coreDateUtil.getCurrentTimeInMillis()))
            setupCommunityHighlightEvents(viewDelegate, userName, subGiftCount)
        }
    }

    private fun setupCommunityHighlightEvents(
        delegate: DefaultCommunityHighlightViewDelegate,
        userName: String,
        subGiftCount: Int
    ) {
        communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.AddCommunityHighlight(
            CommunityHighlightViewModel(
                userName,
                CommunityHighlightType.GiftSub,
                delegate,
                CommunityHighlightPillViewModel.Custom(
                    giftSubBannerViewStateFactory.getCompactIcon(),
                    giftSubBannerViewStateFactory.getCompactText(userName, subGiftCount)
                )
            )
        ))
        // The subscription lasts until the view detaches.
        directSubscribe(delegate.eventObserver(), DisposeOn.VIEW_DETACHED) {
            if (it is DefaultCommunityHighlightViewDelegate.Event.DismissClicked ||
                it is DefaultCommunityHighlightViewDelegate.Event.CountdownComplete) {
                // The removal is keyed by type and userName, which are the same values used when
                // the highlight was added.
                communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.RemoveCommunityHighlight(
                    CommunityHighlightType.GiftSub,
                    userName
                ))
            } else if (it is DefaultCommunityHighlightViewDelegate.Event.BannerClicked) {
                communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.ToggleCompact)
            }
        }
    }

    private fun giftCountToBannerDurationInMS(subGiftCount: Int): Long {
        // The thresholds are upper-exclusive. For example, 30 gifts falls in the "< 50" tier and
        // gives 15 s, which is 15000 ms; 100 or more gifts gives 30 s.
        val durationInSec = when {
            subGiftCount < 5 -> 0

            subGiftCount < 25 -> 10

            subGiftCount < 50 -> 15

            subGiftCount < 75 -> 20

            subGiftCount < 100 -> 25

            else -> 30
        }
        return TimeUnit.SECONDS.toMillis(durationInSec.toLong())
    }
}
