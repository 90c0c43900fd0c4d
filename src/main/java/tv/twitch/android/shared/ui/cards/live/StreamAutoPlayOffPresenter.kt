/*
 * Presents stream cards with autoplay off, keeping the card on its thumbnail whenever it becomes
 * active or inactive. Overlay binding is handed to the overlay presenter, which is registered as a
 * sub-presenter so it receives the same lifecycle events.
 */
package tv.twitch.android.shared.ui.cards.live

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ui.cards.autoplay.BaseAutoPlayViewDelegate

class StreamAutoPlayOffPresenter @Inject constructor(
        private val streamAutoPlayOverlayPresenter: StreamAutoPlayOverlayPresenter
    ) : BasePresenter(), IStreamAutoPlayPresenter {

    private var autoPlayViewDelegate: BaseAutoPlayViewDelegate? = null

    fun attachViewDelegate(viewDelegate: StreamAutoPlayViewDelegate) {
        this.autoPlayViewDelegate = viewDelegate.baseAutoplayViewDelegate
        this.autoPlayViewDelegate?.showThumbnail()
        // Stores this presenter as the content view's tag.
        viewDelegate.contentView.setTag(this)

        streamAutoPlayOverlayPresenter.attachViewDelegate(viewDelegate)
    }

    override fun bindModel(viewModel: StreamRecyclerItemViewModel) {
        streamAutoPlayOverlayPresenter.updateForViewModel(viewModel)
    }

    override fun onActive() {
        super.onActive()
        autoPlayViewDelegate?.showThumbnail()
    }

    override fun onInactive() {
        super.onInactive()
        autoPlayViewDelegate?.showThumbnail()
        autoPlayViewDelegate?.clearLiveIndicatorAnimations()
    }

    /**
     * Clearing the delegate turns later thumbnail calls into no-ops until the next attach.
     */
    override fun onViewDetached() {
        autoPlayViewDelegate = null
        super.onViewDetached()
    }

    init {
        registerSubPresenterForLifecycleEvents(streamAutoPlayOverlayPresenter)
    }
}
