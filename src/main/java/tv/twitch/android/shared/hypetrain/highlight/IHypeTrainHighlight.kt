/*
 * Declares what a highlight must give for one HypeTrainEvent subtype E: its presenters, a stream
 * of view events, rendering of E, and ways to attach or detach banner and expanded views.
 */
package tv.twitch.android.shared.hypetrain.highlight

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent

interface IHypeTrainHighlight<E : HypeTrainEvent> {
    fun presenters(): List<RxPresenter<*, *>>
    fun eventObserver(): Flowable<HypeTrainHighlightViewEvent>
    fun renderHypeTrainEvent(event: E)
    fun inflateBanner(viewContainer: ViewDelegateContainer)
    fun detachBanner()
    fun inflateExpanded(viewContainer: ViewDelegateContainer)
    fun detachExpanded()
}
