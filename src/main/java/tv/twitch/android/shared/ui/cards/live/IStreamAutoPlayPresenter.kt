/*
 * Declares the shared contract for stream card presenters, with a default attach that chooses its
 * steps by concrete presenter type.
 */
package tv.twitch.android.shared.ui.cards.live

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware

interface IStreamAutoPlayPresenter : LifecycleAware {
    /**
     * An autoplay presenter gets its delegate, tracking position, activation and then its active
     * view, in that order; the off presenter only gets its delegate and activation, and other
     * implementations do nothing.
     */
    fun attach(autoPlayViewDelegate: StreamAutoPlayViewDelegate, position: Int, attachView: Boolean) {
        if (this is StreamAutoPlayPresenter) {
            this.attachViewDelegate(autoPlayViewDelegate)
            this.setTrackingInfo(position)
            this.onActive()
            this.setActiveView(attachView)
        } else if (this is StreamAutoPlayOffPresenter) {
            this.attachViewDelegate(autoPlayViewDelegate)
            this.onActive()
        }
    }

    fun bindModel(viewModel: StreamRecyclerItemViewModel)
}
