/*
 * Pairs a banner presenter with an expanded presenter so that approaching hype-train events can be
 * shown through the shared highlight interface. Each rendered event goes to both presenters, but
 * only the banner's stream is exposed as view events. Expanding and collapsing first tell the
 * banner the new HighlightState, and then show or hide the expanded presenter.
 */
package tv.twitch.android.shared.hypetrain.highlight

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent
import tv.twitch.android.shared.hypetrain.approaching.banner.HypeTrainApproachingBannerPresenter
import tv.twitch.android.shared.hypetrain.approaching.expanded.HypeTrainApproachingExpandedPresenter
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent

class ApproachingHighlight @Inject constructor(
    private val bannerPresenter: HypeTrainApproachingBannerPresenter,
    private val expandedPresenter: HypeTrainApproachingExpandedPresenter
) : IHypeTrainHighlight<HypeTrainEvent.Approaching> {

    override fun presenters(): List<RxPresenter<*, *>> {
        return listOf(bannerPresenter, expandedPresenter)
    }

    override fun eventObserver(): Flowable<HypeTrainHighlightViewEvent> {
        return bannerPresenter.highlightEventObserver
    }

    /**
     * The banner gets the whole event, while the expanded presenter gets only its approaching
     * payload.
     */
    override fun renderHypeTrainEvent(event: HypeTrainEvent.Approaching) {
        bannerPresenter.renderApproachingEvent(event)
        expandedPresenter.updateApproaching(event.approaching)
    }

    /**
     * Inside with, setViewDelegateContainer and show resolve to the banner presenter, so the
     * container is set before show runs.
     */
    override fun inflateBanner(viewContainer: ViewDelegateContainer) = with(bannerPresenter) {
        setViewDelegateContainer(viewContainer)
        show()
    }

    override fun detachBanner() {
        bannerPresenter.hide()
    }

    override fun inflateExpanded(viewContainer: ViewDelegateContainer) {
        // The banner learns of the state change before the expanded presenter is given its
        // container and shown.
        bannerPresenter.updateHighlightState(HighlightState.Expanded)
        expandedPresenter.setViewDelegateContainer(viewContainer)
        expandedPresenter.show()
    }

    override fun detachExpanded() {
        bannerPresenter.updateHighlightState(HighlightState.Collapsed)
        expandedPresenter.hide()
    }

    /**
     * Its only use here is as the argument to the banner's updateHighlightState.
     */
    enum class HighlightState {
        Collapsed,
        Expanded
    }
}
