/*
 * Wires a banner presenter and an expanded presenter behind the highlight interface for ongoing
 * hype-train events. View events come only from the banner. Every rendered event reaches the
 * banner, but the expanded presenter only sees events that are not resets. Expanding and
 * collapsing set the banner's expand-icon state before the expanded presenter is shown or hidden.
 */
package tv.twitch.android.shared.hypetrain.highlight

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEventType
import tv.twitch.android.shared.hypetrain.ongoing.banner.HypeTrainBannerPresenter
import tv.twitch.android.shared.hypetrain.ongoing.expanded.HypeTrainExpandedPresenter

class OngoingHighlight @Inject constructor(
    private val bannerPresenter: HypeTrainBannerPresenter,
    private val expandedPresenter: HypeTrainExpandedPresenter
) : IHypeTrainHighlight<HypeTrainEvent.Ongoing> {

    override fun presenters(): List<RxPresenter<*, *>> = listOf(bannerPresenter, expandedPresenter)

    override fun eventObserver(): Flowable<HypeTrainHighlightViewEvent> {
        return bannerPresenter.eventObserver
    }

    /**
     * A Reset event only resets the banner and leaves the expanded presenter's execution
     * unchanged. Any other event type animates the banner and then passes the event's execution to
     * the expanded presenter.
     */
    override fun renderHypeTrainEvent(event: HypeTrainEvent.Ongoing) {
        if (event.eventType == HypeTrainEventType.Reset) {
            bannerPresenter.reset()
        } else {
            bannerPresenter.animateHypeTrainEvent(event)
            expandedPresenter.updateExecution(event.execution)
        }
    }

    override fun inflateBanner(viewContainer: ViewDelegateContainer) {
        bannerPresenter.setViewDelegateContainer(viewContainer)
        bannerPresenter.show()
    }

    override fun detachBanner() {
        bannerPresenter.hide()
    }

    override fun inflateExpanded(viewContainer: ViewDelegateContainer) {
        // The banner receives true here and false in detachExpanded, each time before the expanded
        // presenter changes.
        bannerPresenter.updateExpandIconState(true)
        expandedPresenter.setViewDelegateContainer(viewContainer)
        expandedPresenter.show()
    }

    override fun detachExpanded() {
        bannerPresenter.updateExpandIconState(false)
        expandedPresenter.hide()
    }
}
