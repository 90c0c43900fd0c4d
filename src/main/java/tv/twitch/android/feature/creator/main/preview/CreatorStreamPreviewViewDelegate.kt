/*
 * Lays out the creator stream preview, which has a player container, an overlay and an offline
 * banner, and switches between the banner and the player based on CreatorStreamPreviewPresenter
 * state. Portrait or landscape constraints are re-applied on each render and on each configuration
 * change, and current visibilities are carried over. The player container and the overlay delegate
 * are exposed inside the module so other code can place the player and drive the overlay. Button
 * taps become OpenStreamManager or OpenEditStreamInfo events, and the screen stays on only while
 * Live.
 */
package tv.twitch.android.feature.creator.main.preview

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.feature.creator.main.R
import tv.twitch.android.feature.creator.main.databinding.StreamPreviewLayoutBinding
import tv.twitch.android.models.OfflineBannerResponse
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class CreatorStreamPreviewViewDelegate(
    private val binding: StreamPreviewLayoutBinding,
    private val experience: Experience
) : RxViewDelegate<CreatorStreamPreviewPresenter.State, CreatorStreamPreviewViewDelegate.Event>(binding.root) {

    sealed class Event : ViewDelegateEvent {
        object OpenStreamManager : Event()
        object OpenEditStreamInfo : Event()
    }

    internal val streamPreviewContainer: ViewDelegateContainer = binding.streamPreviewPlayerContainer.toContainer()
    internal val streamPreviewOverlay = CreatorStreamPreviewOverlayViewDelegate(binding.streamPreviewOverlay)

    override fun render(state: CreatorStreamPreviewPresenter.State) {
        // Runs before this render's visibility changes, so it carries over the previous
        // visibilities, and the banner methods below then set the new ones directly on the views.
        adjustConstraints()
        when (state.streamPreviewState) {
            // Unknown is handled like Offline, so the banner shows until the stream starts
            // loading.
            CreatorStreamPreviewPresenter.StreamPreviewState.Unknown,
            CreatorStreamPreviewPresenter.StreamPreviewState.Offline -> {
                updateOfflineBanner(state.offlineBannerResponse)
            }
            // A stream error still hides the banner and shows the player container.
            CreatorStreamPreviewPresenter.StreamPreviewState.StreamLoading,
            CreatorStreamPreviewPresenter.StreamPreviewState.Live,
            CreatorStreamPreviewPresenter.StreamPreviewState.StreamError -> {
                hideOfflineBanner()
            }
            else -> {
                // Do nothing.
            }
        }
        // setOnClickListener replaces any earlier listener, so setting it on every render still
        // pushes one event per tap.
        binding.openStreamManager.setOnClickListener { pushEvent(Event.OpenStreamManager) }
        binding.editStreamInfo.setOnClickListener {
            pushEvent(Event.OpenEditStreamInfo)
        }
        // Only Live keeps the screen awake, while loading and error states let it sleep.
        contentView.keepScreenOn = state.streamPreviewState == CreatorStreamPreviewPresenter.StreamPreviewState.Live
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        adjustConstraints()
    }

    /**
     * Loads the constraints from the layout file for the current orientation, and applyTo then
     * sets those constraints on the children of the root.
     */
    private fun adjustConstraints() {
        val constraintSet = ConstraintSet()
        if (experience.isLandscapeMode(context)) {
            constraintSet.clone(context, R.layout.stream_preview_layout_landscape)
        } else {
            constraintSet.clone(context, R.layout.stream_preview_layout)
        }
        // Carry the current visibilities over, since applying the set would reset them
        with(constraintSet) {
            setVisibility(R.id.offline_banner, binding.offlineBanner.visibility)
            setVisibility(R.id.stream_preview_player_container, binding.streamPreviewPlayerContainer.visibility)
            setVisibility(R.id.stream_preview_overlay, binding.streamPreviewOverlay.root.visibility)
            applyTo(binding.root)
        }
    }

    /**
     * When the response is null, or is neither Success nor Error, the banner's image and
     * background are left as they are, but the banner is still shown.
     */
    private fun updateOfflineBanner(response: OfflineBannerResponse?) {
        when (response) {
            is OfflineBannerResponse.Success -> {
                binding.offlineBanner.setImageURL(response.offlineBannerUrl)
            }
            is OfflineBannerResponse.Error -> {
                binding.offlineBanner.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        color.background_alt2
                    )
                )
            }
            else -> {
                // Do nothing.
            }
        }
        with(binding) {
            offlineBanner.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the container's space in the layout, so views
            // constrained to it keep their positions.
            streamPreviewPlayerContainer.visibility = View.INVISIBLE
        }
    }

    private fun hideOfflineBanner() {
        with(binding) {
            // The banner keeps its layout space in the same way while the player is shown.
            offlineBanner.visibility = View.INVISIBLE
            streamPreviewPlayerContainer.visibility = View.VISIBLE
        }
    }
}
