/*
 * Inflates the creator content layout through its view binding and exposes the clips list
 * container for the presenter to fill. render does nothing, since the screen carries no state of
 * its own.
 */
package tv.twitch.android.feature.creator.content

import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.feature.creator.content.databinding.CreatorContentFragmentBinding

class CreatorContentViewDelegate @Inject constructor(
    inflater: LayoutInflater,
    root: ViewGroup?,
    binding: CreatorContentFragmentBinding = CreatorContentFragmentBinding.inflate(inflater, root, false),
) : RxViewDelegate<CreatorContentPresenter.State, ViewDelegateEvent>(binding.root) {

    /**
     * The ViewGroup is wrapped as a container that CreatorContentPresenter.attach passes to the
     * clips list presenter.
     */
    val clipsListContainer: ViewDelegateContainer = findView<ViewGroup>(R.id.clips_list_container).toContainer()

    override fun render(state: CreatorContentPresenter.State) {
        // no state to process
    }
}
