/*
 * Renders the broadcast preview state into the inflated layout. An unavailable state clears the
 * preview container and shows an icon with either a message or a button. An available state hides
 * those views and puts the given TextureView into the container. Tapping the button in the
 * camera-permission case pushes a CameraPermissionRequested event to the delegate's subscribers.
 */
package tv.twitch.android.broadcast.gamebroadcast.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.TextureView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.databinding.BroadcastPreviewViewBinding
import tv.twitch.android.broadcast.gamebroadcast.preview.BroadcastPreviewPresenter.State
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewUnavailabilityReason

class BroadcastPreviewViewDelegate(
    context: Context,
    private val viewBinding: BroadcastPreviewViewBinding =
        BroadcastPreviewViewBinding.inflate(LayoutInflater.from(context), null, false)
) : RxViewDelegate<State, BroadcastPreviewViewDelegate.Event>(viewBinding.root) {

    sealed class Event : ViewDelegateEvent {
        object CameraPermissionRequested : Event()
    }

    override fun render(state: State) {
        // Any state other than Unavailable or Available leaves the view as it was.
        if (state is State.Unavailable) {
            // Drops any TextureView added by an earlier Available render so it no longer sits in
            // the container.
            viewBinding.previewContainer.removeAllViews()
            setUpPreviewUnavailableUi(state.reason)
        } else if (state is State.Available) {
            setUpPreviewAvailableUi(state.preview)
        }
    }

    private fun setUpPreviewUnavailableUi(reason: PreviewUnavailabilityReason) {
        viewBinding.previewUnavailableIcon.visibilityForBoolean(true)
        when (reason) {
            PreviewUnavailabilityReason.StreamNotStarted -> {
                viewBinding.previewUnavailableIcon.setImageResource(R.drawable.ic_media_video)
                viewBinding.previewUnavailableMessage.text = reason.message.getString(context)
                viewBinding.previewUnavailableMessage.visibilityForBoolean(true)
                viewBinding.previewUnavailableButton.visibilityForBoolean(false)
            }
            PreviewUnavailabilityReason.CameraPermissionNeeded -> {
                viewBinding.previewUnavailableIcon.setImageResource(R.drawable.ic_webcam_off)
                viewBinding.previewUnavailableButton.text = reason.message.getString(context)
                // setOnClickListener replaces the previous listener, so repeated renders never
                // stack click handlers.
                viewBinding.previewUnavailableButton.setOnClickListener {
                    pushEvent(Event.CameraPermissionRequested)
                }
                viewBinding.previewUnavailableButton.visibilityForBoolean(true)
                viewBinding.previewUnavailableMessage.visibilityForBoolean(false)
            }
        }
    }

    private fun setUpPreviewAvailableUi(view: TextureView) {
        viewBinding.previewUnavailableIcon.visibilityForBoolean(false)
        viewBinding.previewUnavailableMessage.visibilityForBoolean(false)
        viewBinding.previewUnavailableButton.visibilityForBoolean(false)

        // A View can have only one parent, so clearing first lets the same TextureView be added
        // again on a repeated Available render.
        viewBinding.previewContainer.removeAllViews()

        // Marks the TextureView as not opaque so its content is drawn with blending instead of
        // being treated as fully opaque.
        view.isOpaque = false
        viewBinding.previewContainer.addView(view)
    }
}
