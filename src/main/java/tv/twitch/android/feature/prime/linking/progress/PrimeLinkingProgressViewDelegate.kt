package tv.twitch.android.feature.prime.linking.progress

import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.prime.linking.R

/**
 * The waiting screen while the accounts are linked: an hourglass and a line of text. Every step
 * of the presenter shows the same screen, so render keeps it as it is.
 */
class PrimeLinkingProgressViewDelegate(
    layoutInflater: LayoutInflater
) : RxViewDelegate<PrimeLinkingProgressPresenter.State, PrimeLinkingProgressViewDelegate.Event>(
    layoutInflater.inflate(R.layout.prime_linking_progress_layout, null, false)
) {
    /**
     * The screen takes no input.
     */
    sealed class Event : ViewDelegateEvent

    private val progressImage: ImageView = findView(R.id.progress_image)

    init {
        Glide.with(context)
            .asGif()
            .centerCrop()
            .load(R.drawable.progress_hourglass)
            .into(progressImage)
    }

    override fun render(state: PrimeLinkingProgressPresenter.State) {}
}
