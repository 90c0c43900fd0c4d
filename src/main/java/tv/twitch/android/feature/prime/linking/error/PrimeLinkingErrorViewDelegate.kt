/*
 * Inflates the error layout, plays an animated error image, and shows the title and text resource
 * ids the presenter pushes; clicks on the close button go out as the single event type.
 */
package tv.twitch.android.feature.prime.linking.error

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.prime.linking.R
import tv.twitch.android.feature.prime.linking.databinding.PrimeLinkingErrorLayoutBinding

class PrimeLinkingErrorViewDelegate(
    layoutInflater: LayoutInflater,
    private val viewBinding: PrimeLinkingErrorLayoutBinding = PrimeLinkingErrorLayoutBinding.inflate(layoutInflater)
) : RxViewDelegate<PrimeLinkingErrorPresenter.State, PrimeLinkingErrorViewDelegate.Event>(viewBinding.root) {
    sealed class Event : ViewDelegateEvent {
        object CloseButtonClicked : Event()
    }

    init {
        viewBinding.closeButton.setOnClickListener { pushEvent(Event.CloseButtonClicked) }
        // Loaded as a GIF from a drawable resource and center-cropped into the image view, once
        // per delegate.
        Glide.with(context)
            .asGif()
            .centerCrop()
            .load(R.drawable.error_sadmonitor)
            .into(viewBinding.errorImage)
    }

    override fun render(state: PrimeLinkingErrorPresenter.State) {
        viewBinding.errorTitle.setText(state.titleResId)
        viewBinding.errorText.setText(state.textResId)
    }

}
