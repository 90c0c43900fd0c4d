/*
 * Base recycler view holder for autoplay stream cards. On each bind it takes a new presenter from
 * the provider, registers it for lifecycle events and binds the stream model, then lets the
 * subclass bind the rest of the item. The presenter attaches to the view delegate when the view
 * enters the window. On recycle it is dropped, after its active state has been remembered for the
 * next attach.
 */
package tv.twitch.android.shared.ui.cards.live

import android.view.View
import javax.inject.Provider
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem

abstract class StreamAutoPlayViewHolder<T : ModelRecyclerAdapterItem<out StreamViewModelProvider>>(root: View, private val autoPlayPresenterProvider: Provider<out IStreamAutoPlayPresenter>?) : AbstractTwitchRecyclerViewHolder(root) {

    private var streamAutoPlayPresenter: IStreamAutoPlayPresenter? = null
    /**
     * Survives recycling and is passed to the next presenter's attach call.
     */
    private var wasActiveView: Boolean = false

    protected abstract val autoPlayViewDelegate: StreamAutoPlayViewDelegate

    @Suppress("UNCHECKED_CAST")
    override fun onBindDataItem(item: RecyclerAdapterItem) {
        (item as? T)?.let {
            // If the item has no model or there is no provider, no presenter is created, but the
            // subclass still binds the item.
            it.model.get()?.let { streamModel ->
                streamAutoPlayPresenter = autoPlayPresenterProvider?.get()?.also {
                    registerForLifecycleEvents(it)
                    it.bindModel(streamModel)
                }
            }
            onBindStreamDataItem(it)
        }
    }

    override fun onViewAttachedToWindow() {
        streamAutoPlayPresenter?.attach(autoPlayViewDelegate, bindingAdapterPosition, wasActiveView)
    }

    override fun onRecycled() {
        super.onRecycled()
        (streamAutoPlayPresenter as? StreamAutoPlayPresenter)?.let { wasActiveView = it.isActiveView() }
        streamAutoPlayPresenter = null
    }

    abstract fun onBindStreamDataItem(item: T)
}
