/*
 * Shows a dismissable metadata banner, or a custom layout that can host a multiplayer ads view,
 * and moves that one view between portrait and landscape parents. The companion factory inflates
 * it, adds it to the portrait container and hides it. After that, render binds a
 * StickyMetadataViewModel and shows the banner frame, while showCustomLayout hides the banner and
 * shows the custom container. Button taps are pushed as StickyMetadataClickEvent values. At most
 * one ads delegate is kept in the custom container until detachMultiplayerAdsView clears it.
 */
package tv.twitch.android.feature.theatre.metadata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.mads.MultiplayerAdsViewDelegate
import tv.twitch.android.feature.theatre.R

/**
 * The constructor is private so the companion factory is the only way to build one. The layout is
 * inflated against the portrait container with attachToRoot false, so it gets that parent's layout
 * params but is attached only by the factory.
 */
class StickyMetadataViewDelegate private constructor(
    context: Context,
    private val portraitStickyMetadataContainer: ViewGroup,
    private val landscapeStickyMetadataContainer: ViewGroup,
    private val landscapeGuestStarMetadataContainer: ViewGroup? = null,
    inflater: LayoutInflater = LayoutInflater.from(context)
) : RxViewDelegate<StickyMetadataViewDelegate.State, StickyMetadataViewDelegate.StickyMetadataClickEvent>(
    context,
    inflater.inflate(
        R.layout.sticky_metadata_view_delegate,
        portraitStickyMetadataContainer,
        false
    )
) {
    sealed class State : ViewDelegateState {
        data class DismissableBanner(val stickyMetadataViewModel: StickyMetadataViewModel) : State()
    }

    sealed class StickyMetadataClickEvent : ViewDelegateEvent {
        /**
         * Carries the action button's string resource so the receiver can tell which action was
         * tapped. It is null when the bound model has none.
         */
        data class Click(val buttonStringRes: StringResource? = null) : StickyMetadataClickEvent()
        object Dismiss : StickyMetadataClickEvent()
    }

    private val nameText: TextView = contentView.findViewById(R.id.multi_stream_name)
    private val metadataText: TextView = contentView.findViewById(R.id.multi_stream_metadata)
    private val actionButton: TextView = contentView.findViewById(R.id.action_button)
    private val dismissButton: ImageView = contentView.findViewById(R.id.dismiss_button)
    private val stickyViewsFrame: View = findView(R.id.sticky_metadata_frame)
    /**
     * Public so callers can place custom content here. render hides it and showCustomLayout shows
     * it, so only one of it and stickyViewsFrame is visible after either call.
     */
    val customLayoutContainer: ViewDelegateContainer =
        findView<ViewGroup>(R.id.sticky_metadata_expanded_container).toContainer()
    /**
     * Non-null only while an ads delegate created here is still held. detachMultiplayerAdsView
     * resets it.
     */
    private var multiplayerAdsViewDelegate: MultiplayerAdsViewDelegate? = null

    override fun render(state: State) {
        when (state) {
            is State.DismissableBanner -> {
                // Views are bound before the banner is made visible, so it never shows stale text
                // from an earlier model.
                bindViewModel(state.stickyMetadataViewModel)
                stickyViewsFrame.visibility = View.VISIBLE
                customLayoutContainer.viewGroup.visibility = View.GONE
                show()
            }
        }
    }

    /**
     * Listeners are replaced on every bind, so a tap always reports the actionButtonResType of the
     * latest model.
     */
    private fun bindViewModel(model: StickyMetadataViewModel) {
        nameText.setTextAndVisibilityIfValid(model.nameText)
        metadataText.setTextAndVisibilityIfValid(model.metadataText)
        actionButton.setTextAndVisibilityIfValid(model.actionButtonText)
        actionButton.setOnClickListener {
            pushEvent(StickyMetadataClickEvent.Click(model.actionButtonResType))
        }
        dismissButton.setOnClickListener {
            pushEvent(StickyMetadataClickEvent.Dismiss)
        }
    }

    /**
     * Returns the new delegate only when none is held. Any later call returns null, not the
     * existing one, until detachMultiplayerAdsView runs.
     */
    fun createMultiplayerAdsViewDelegateIfDetached(): MultiplayerAdsViewDelegate? {
        var delegate: MultiplayerAdsViewDelegate? = null
        if (multiplayerAdsViewDelegate == null) {
            delegate = MultiplayerAdsViewDelegate.createAndAddToContainer(customLayoutContainer.viewGroup)
            multiplayerAdsViewDelegate = delegate
        }
        return delegate
    }

    fun addToLandscapeMetadataContainer(isHostPaired: Boolean) {
        // The guest star container is used only when the host is paired and that container was
        // supplied; in every other case the standard landscape container is used.
        if (isHostPaired && landscapeGuestStarMetadataContainer != null) {
            removeFromParentAndAddTo(landscapeGuestStarMetadataContainer)
        } else {
            removeFromParentAndAddTo(landscapeStickyMetadataContainer)
        }
    }

    fun addToPortraitContainer() {
        removeFromParentAndAddTo(portraitStickyMetadataContainer)
    }

    /**
     * Removes the ads view and drops the reference, so the next create call builds and adds a
     * fresh delegate.
     */
    fun detachMultiplayerAdsView() {
        multiplayerAdsViewDelegate?.let {
            customLayoutContainer.viewGroup.removeView(it.contentView)
        }
        multiplayerAdsViewDelegate = null
    }

    companion object {
        fun createAndAddToContainer(
            context: Context,
            portraitStickyMetadataContainer: ViewGroup,
            landscapeStickyMetadataContainer: ViewGroup,
            landscapeGuestStarMetadataContainer: ViewGroup?
        ): StickyMetadataViewDelegate {
            val delegate = StickyMetadataViewDelegate(
                context,
                portraitStickyMetadataContainer,
                landscapeStickyMetadataContainer,
                landscapeGuestStarMetadataContainer
            ).also {
                portraitStickyMetadataContainer.addView(it.contentView)
            }
            // Starts hidden until render or showCustomLayout is called.
            delegate.setVisibility(View.GONE)
            return delegate
        }
    }

    /**
     * Mirror of the banner branch in render: the frame is hidden and the custom container shown.
     */
    fun showCustomLayout() {
        show()
        stickyViewsFrame.visibility = View.GONE
        customLayoutContainer.viewGroup.visibility = View.VISIBLE
    }
}
