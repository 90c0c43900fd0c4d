/*
 * Drives a clip-creation panel through three states (pending, succeeded, failed) and turns taps
 * into Events for whoever subscribes. Each render first clears or binds views for the given state,
 * then updateViewState sets visibility, enabled flags and the talkback description from the state
 * type alone. Click listeners capture the clip or time offset of the state they were bound in.
 * Copying the link is handled inside the view and pushes no event. Thumbnail scaling is set at
 * construction and again on configuration change.
 */
package tv.twitch.android.shared.clips.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import tv.twitch.android.app.core.CopyToClipboardHelper
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setupDefaultColors
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class CreateClipPanelViewDelegate(
    root: View,
    private val experience: Experience = Experience.getInstance()
) : RxViewDelegate<CreateClipPanelViewDelegate.State, CreateClipPanelViewDelegate.Event>(root) {

    /**
     * Lazy, so the helper is built only on the first copy-link tap, when the context is certain to
     * be available.
     */
    private val copyToClipboardHelper: CopyToClipboardHelper by lazy {
        CopyToClipboardHelper(context)
    }

    /**
     * Copying the link has no event here because shareWithLink handles it without involving the
     * presenter.
     */
    sealed class Event : ViewDelegateEvent {
        /**
         * Echoes the offset from ClipCreationFailed so a retry asks for the same point in the
         * stream.
         */
        data class RetryCreateClipClicked(val originalClipTimeOffsetSeconds: Long) : Event()
        data class ClipOverlayClicked(val clip: ClipModel) : Event()
        object CloseButtonClicked : Event()
        data class ShareViaWhisperClicked(val clip: ClipModel) : Event()
        data class ShareViaAppClicked(val clip: ClipModel) : Event()
    }

    sealed class State : ViewDelegateState {
        object ClipCreationPending : State()
        /**
         * shareText is used only for its url, which copy link puts on the clipboard.
         */
        data class ClipCreationSucceeded(val clip: ClipModel, val shareText: ShareTextData) : State()
        data class ClipCreationFailed(val originalClipTimeOffsetSeconds: Long) : State()
    }

    private val closeButton: ImageView = findView(R.id.close_button)
    private val imageContainer: View = findView(R.id.image_container)
    private val playButtonImageContainer: FrameLayout = findView(R.id.play_image_container)
    private val shareToButton: View = findView(R.id.share_to_row)
    private val shareWithWhisperButton: View = findView(R.id.share_with_whisper_row)
    private val copyLinkButton: View = findView(R.id.share_with_link_row)
    private val loadingIndicator: LinearLayout = findView(R.id.creating_clip_progress_view)
    private val thumbnail: AspectRatioMaintainingNetworkImageWidget = findView(R.id.thumbnail)
    private val retryContainer: LinearLayout = findView(R.id.retry_container)
    private val retryButton: TextView = findView(R.id.retry_button)
    private val bottomClipEditContainer: LinearLayout = findView(R.id.bottom_clip_edit_container)

    /**
     * Passes attachToRoot as false, so the caller is responsible for adding the inflated view to
     * viewContainer.
     */
    constructor(context: Context, viewContainer: ViewGroup) : this(LayoutInflater.from(context).inflate(R.layout.create_clip_panel, viewContainer, false))

    init {
        setupScaledThumbnail()
        // Stays hidden until a succeeded state is rendered, since there is nothing to play before
        // that.
        playButtonImageContainer.visibility = View.GONE

        closeButton.setOnClickListener {
            pushEvent(Event.CloseButtonClicked)
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.ClipCreationPending -> {
                // Drops any thumbnail left over from an earlier clip before the loading indicator
                // is shown.
                resetView()
            }
            is State.ClipCreationSucceeded -> {
                resetView()
                thumbnail.setImageURL(state.clip.thumbnailUrl)
                // The edit row and the image both open the same clip; rendering a later succeeded
                // state replaces these listeners with ones for the new clip.
                bottomClipEditContainer.setOnClickListener {
                    pushEvent(Event.ClipOverlayClicked(state.clip))
                }
                imageContainer.setOnClickListener {
                    pushEvent(Event.ClipOverlayClicked(state.clip))
                }
                shareWithWhisperButton.setOnClickListener {
                    pushEvent(Event.ShareViaWhisperClicked(state.clip))
                }
                shareToButton.setOnClickListener {
                    pushEvent(Event.ShareViaAppClicked(state.clip))
                }
                copyLinkButton.setOnClickListener {
                    shareWithLink(state.shareText)
                }
            }
            is State.ClipCreationFailed -> {
                // The failed branch does not call resetView, so whatever thumbnail was showing is
                // kept.
                retryButton.setOnClickListener {
                    pushEvent(Event.RetryCreateClipClicked(state.originalClipTimeOffsetSeconds))
                }
            }
        }
        // Runs after the branch, so its visibility choices override the GONE values set by
        // resetView.
        updateViewState(state)
    }

    override fun onConfigurationChanged() {
        setupScaledThumbnail()
    }

    fun onActive() {
        // Applies to the whole content view, so every button in the panel is toggled together.
        ViewUtil.setEnabled(contentView, true)
    }

    fun onInactive() {
        ViewUtil.setEnabled(contentView, false)
    }

    fun showPublishedNotification() {
        Snackbar.make(contentView, tv.twitch.android.core.strings.R.string.edit_clip_published, Snackbar.LENGTH_SHORT)
            .setupDefaultColors()
            .show()
    }

    private fun shareWithLink(data: ShareTextData) {
        // Only the url part of the share data is copied.
        copyToClipboardHelper.copyTextToClipboard(data.url)

        Snackbar
            .make(contentView, tv.twitch.android.core.strings.R.string.copied_to_clipboard_toast, Snackbar.LENGTH_LONG)
            .setupDefaultColors()
            .show()
    }

    private fun setupScaledThumbnail() {
        thumbnail.setScaleBy(
            if (experience.isPhoneAndLandscapeMode(context)) {
                AspectRatioMaintainingNetworkImageWidget.ScaleBy.HEIGHT
            } else {
                AspectRatioMaintainingNetworkImageWidget.ScaleBy.WIDTH
            }
        )
    }

    private fun updateViewState(state: State) {
        // Example: for ClipCreationFailed only retryContainer is shown, the three share rows are
        // disabled and the image gets the retry talkback text.
        loadingIndicator.visibilityForBoolean(state is State.ClipCreationPending)
        bottomClipEditContainer.visibilityForBoolean(state is State.ClipCreationSucceeded)
        retryContainer.visibilityForBoolean(state is State.ClipCreationFailed)
        playButtonImageContainer.visibilityForBoolean(state is State.ClipCreationSucceeded)
        shareToButton.isEnabled = state is State.ClipCreationSucceeded
        shareWithWhisperButton.isEnabled = state is State.ClipCreationSucceeded
        copyLinkButton.isEnabled = state is State.ClipCreationSucceeded
        // The when is exhaustive over the sealed State, so adding a state forces a description
        // choice here.
        imageContainer.contentDescription = when (state) {
            is State.ClipCreationSucceeded -> context.getString(tv.twitch.android.core.strings.R.string.play_clip_talkback)
            is State.ClipCreationFailed -> context.getString(tv.twitch.android.core.strings.R.string.retry_generate_clip_talkback)
            is State.ClipCreationPending -> null
        }
    }

    private fun resetView() {
        // clear the old thumbnail
        thumbnail.setImageBitmap(null)
        bottomClipEditContainer.visibility = View.GONE
        loadingIndicator.visibility = View.GONE
    }
}
