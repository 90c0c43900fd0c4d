/*
 * Lays out the theatre screen: it builds the player, overlay, metadata, bottom sheet, ad and
 * picture-by-picture child delegates into the containers of one bound constraint layout. It keeps
 * one base constraint set cloned from the portrait layout and one from the landscape layout. The
 * base set for the current orientation is applied only when the orientation changes. Each render
 * then picks the picture-in-picture, minimized or regular branch. Each branch sets view
 * visibilities and then layers ratio and guideline tweaks on a clone of the root's current
 * constraints. Base view events are merged with player touch gestures mapped to presenter events.
 */
package tv.twitch.android.feature.theatre.refactor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet

import io.reactivex.Flowable
import io.reactivex.Maybe

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.feature.pbyp.vd.SingleFramePbypViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.common.MiniPlayerSize
import tv.twitch.android.feature.theatre.databinding.TheatreCoordinatorBinding
import tv.twitch.android.feature.theatre.metadata.AdMetadataViewDelegate
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorViewDelegate
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.hasVideoPlayer
import tv.twitch.android.shared.player.overlay.RxPlayerOverlayViewDelegate
import tv.twitch.android.shared.player.overlay.databinding.PlayerControlOverlayBinding
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.RxTouchEvent

/**
 * The default mini player size is computed from the root's context and a fixed ratio;
 * renderMinimizedPlayer sizes the root with it.
 */
class TheatreViewCoordinatorViewDelegate(
    private val binding: TheatreCoordinatorBinding,
    private val experience: Experience,
    private val miniPlayerSize: MiniPlayerSize =
        MiniPlayerSize.create(binding.root.context, 1.7777778f)
) : RxViewDelegate<TheatreViewState, TheatreViewCoordinatorPresenter.Event.View>(binding.root) {

    /**
     * The player delegate is created inside playerPane, and its user events are the source for
     * playerGesturesMapped.
     */
    val playerViewDelegate = DefaultPlayerViewDelegate.createAndAddToContainer(context, binding.playerPane)
    val chatViewContainer = ViewDelegateContainer(binding.chatViewContainer)
    val chatOverlayContainer = ViewDelegateContainer(binding.chatOverlayContainer)
    val widgetContainer: FrameLayout = binding.widgetContainer
    val privateCalloutsLandscapeContainer: FrameLayout = binding.privateCalloutsContainer

    val metadataViewDelegate: MetadataCoordinatorViewDelegate =
        MetadataCoordinatorViewDelegate.createAndAddToContainer(context, binding.metadataContainer)
    /**
     * The overlay is inflated without a parent and then moved into playerOverlayContainer, so it
     * sits inside that container.
     */
    val playerOverlayViewDelegate: RxPlayerOverlayViewDelegate = RxPlayerOverlayViewDelegate(
        PlayerControlOverlayBinding.inflate(LayoutInflater.from(context))
    ).also { it.removeFromParentAndAddTo(binding.playerOverlayContainer) }
    val bottomSheetViewDelegate = BottomSheetBehaviorViewDelegate.create(binding.root).apply {
            // With the largest possible elevation, the sheet content draws above any sibling that
            // has a finite elevation.
            contentView.elevation = Float.MAX_VALUE
        }
    val adMetadataViewDelegate: AdMetadataViewDelegate =
        AdMetadataViewDelegate.create(context, binding.adMetadataContainer)
    val audioAdsOverlayContainer = ViewDelegateContainer(binding.audioAdsContainer)
    val debugStatsContainer = ViewDelegateContainer(binding.playerDebugStatsContainer)
    val errorContainer = ViewDelegateContainer(binding.theatreErrorContainer)
    val pbypViewDelegate = SingleFramePbypViewDelegate(binding.pbypPlayerContainer)
    val twitchRadioContainer = ViewDelegateContainer(binding.twitchRadioContainer)
    // ad containers
    val streamDisplayAdsContainer = binding.streamDisplayAdsContainer
    val streamDisplayAdsMetadataContainer = binding.streamDisplayAdsMetadataContainer
    val appInstallContainer = binding.adAppInstallContainer
    val adPausedOverlayContainer = ViewDelegateContainer(binding.adPausedOverlayContainer)

    /**
     * Cloned once in init and reused on every orientation change; both sets carry the
     * ignore-visibility settings.
     */
    private val portraitConstraintSet: ConstraintSet
    private val landscapeConstraintSet: ConstraintSet

    /**
     * Records which base set was last applied, so maybeUpdateOrientationConstraints can skip
     * applying it again.
     */
    private var isPortrait: Boolean

    /**
     * The sets must exist before applyOrientationConstraints reads them. The first orientation
     * comes from the experience, because no state has been rendered yet.
     */
    init {
        portraitConstraintSet = ConstraintSet().apply {
            clone(context, R.layout.theatre_coordinator)
            applyIgnoredVisibilityViews(this)
        }
        landscapeConstraintSet = ConstraintSet().apply {
            clone(context, R.layout.theatre_coordinator_land)
            applyIgnoredVisibilityViews(this)
        }

        isPortrait = experience.isPortraitMode(context)
        applyOrientationConstraints(isPortrait)
    }

    /**
     * The orientation is settled first, because applying a base set replaces the constraints that
     * the branch helpers then tweak. The delayed transition begins before any change, so the
     * visibility and constraint changes below animate.
     */
    override fun render(state: TheatreViewState) {
        maybeUpdateOrientationConstraints(isPortrait = state.isPortrait)
        TransitionHelper.beginDelayedTransition(binding.root)

        when {
            // Picture-in-picture wins over minimized; if both flags are set, the minimized layout
            // never shows.
            state.isInPipMode -> renderPipMode()
            state.isMinimized -> renderMinimizedPlayer(state)
            else -> renderRegularPlayer(state)
        }
    }

    /**
     * Touch gestures from the player arrive on the same stream as the delegate's own view events.
     */
    override fun eventObserver(): Flowable<TheatreViewCoordinatorPresenter.Event.View> {
        return super.eventObserver()
            .mergeWith(playerGesturesMapped())
    }

    /**
     * applyTo overwrites the constraints of the root's children with those of the chosen layout;
     * visibility is kept only for the views marked ignore.
     */
    private fun applyOrientationConstraints(isPortrait: Boolean) {
        val currentConstraints = if (isPortrait) {
            portraitConstraintSet
        } else {
            landscapeConstraintSet
        }
        currentConstraints.applyTo(binding.root)
    }

    /**
     * The base set is reapplied only on a real flip, so a render with an unchanged orientation
     * keeps the current constraints as they are.
     */
    private fun maybeUpdateOrientationConstraints(isPortrait: Boolean) {
        if (this.isPortrait != isPortrait) {
            this.isPortrait = isPortrait
            applyOrientationConstraints(isPortrait)
        }
    }

    /**
     * The root fills its parent, which undoes the fixed size that the minimized branch set. Chat
     * is always shown in portrait; in landscape it is shown only when the chat model asks for it.
     */
    private fun renderRegularPlayer(state: TheatreViewState) {
        // Update layout params
        // root
        binding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // player
        binding.playerPane.visibility = state.playerVisibility
        // chat
        binding.chatWrapper.visibilityForBoolean(
            state.isPortrait ||
                state.chatViewModel.isLandscapeChatVisible
        )
        widgetContainer.visibilityForBoolean(state.isWidgetContainerVisible)
        binding.chatOverlayContainer.visibilityForBoolean(state.chatViewModel.isChatOverlayVisible)
        // Hidden empties the container as well as hiding it. Visible moves the given delegate's
        // view into the container.
        when (val overlayViewModel = state.theatreOverlayViewModel) {
            TheatreOverlayViewModel.Hidden -> {
                binding.theatreOverlayContainer.apply {
                    visibility = View.GONE
                    removeAllViews()
                }
            }
            is TheatreOverlayViewModel.Visible -> {
                overlayViewModel.viewDelegate.removeFromParentAndAddTo(binding.theatreOverlayContainer)
                binding.theatreOverlayContainer.visibility = View.VISIBLE
            }
        }
        // metadata
        binding.metadataContainer.visibilityForBoolean(true)
        // player overlays
        binding.playerOverlayContainer.visibilityForBoolean(state.isPlayerOverlayVisible)
        // The preview thumbnail uses the ephemeral cache setting, and it is shown only while the
        // preview model allows it.
        binding.coordinatorThumbnail.apply {
            setImageURL(
                state.previewImageViewModel.previewImageModel.imageUrl,
                cacheRefreshFrequency = NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL
            )
            visibilityForBoolean(state.previewImageViewModel.isPreviewVisible)
        }

        // Visibilities are set before the constraint tweaks; both steps run inside the transition
        // begun in render.
        updateNoPlaybackOverlay(state)
        updateTheatreConstraints(state)
    }

    /**
     * The root shrinks to the mini player size. The metadata and player overlay containers are not
     * touched here; only chat, the theatre overlay and the widgets are hidden.
     */
    private fun renderMinimizedPlayer(state: TheatreViewState) {
        // root
        binding.root.layoutParams = FrameLayout.LayoutParams(miniPlayerSize.getWidth(), miniPlayerSize.getHeight())
        // player
        binding.playerPane.visibilityForBoolean(true)
        binding.coordinatorThumbnail.apply {
            setImageURL(
                state.previewImageViewModel.previewImageModel.imageUrl,
                cacheRefreshFrequency = NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL
            )
            visibilityForBoolean(state.previewImageViewModel.isPreviewVisible)
        }
        // hide all the following
        binding.chatWrapper.visibilityForBoolean(false)
        binding.theatreOverlayContainer.visibilityForBoolean(false)
        widgetContainer.visibilityForBoolean(false)

        updateNoPlaybackOverlay(state)
        updateMinimizedConstraints()
    }

    /**
     * Unlike the minimized branch, this one leaves the root layout params, the thumbnail and the
     * no-playback overlay as they were.
     */
    private fun renderPipMode() {
        binding.playerPane.visibilityForBoolean(true)
        // hide all the following
        binding.chatWrapper.visibilityForBoolean(false)
        binding.theatreOverlayContainer.visibilityForBoolean(false)
        binding.metadataContainer.visibilityForBoolean(false)
        binding.playerOverlayContainer.visibilityForBoolean(false)
        widgetContainer.visibilityForBoolean(false)

        updateMinimizedConstraints()
    }

    /**
     * The clone starts from the root's current constraints, meaning the orientation base set plus
     * any earlier tweaks. The player ratio and the landscape split are then applied on top of it.
     */
    private fun updateTheatreConstraints(state: TheatreViewState) {
        ConstraintSet().apply {
            clone(binding.root)

            updatePlayerConstraints(this, state)
            updateSplitConstraints(this, state)
        }.applyTo(binding.root)
    }

    /**
     * "H, 16:9" makes the player's height follow its width. A guideline at 1f puts the chat
     * boundary at the far end edge, so the player gets the full width.
     */
    private fun updateMinimizedConstraints() {
        ConstraintSet().apply {
            clone(binding.root)

            setDimensionRatio(binding.playerPane.id, "H, 16:9")
            setGuidelinePercent(binding.chatGuideline.id, 1f)
        }.applyTo(binding.root)
    }

    /**
     * Landscape returns early, so the ratio from the landscape set or from an earlier tweak is
     * left in place.
     */
    private fun updatePlayerConstraints(constraintSet: ConstraintSet, state: TheatreViewState) {
        if (!state.isPortrait) {
            // the dimension ratio is only adjusted in portrait
            return
        }

        // The ratio sets the height from the width. For a width of 1080: a video mode gives
        // 1080*9/16 = 607.5, CHAT_ONLY gives 202.5, and any other mode gives 337.5.
        val playerViewRatio = when {
            state.playerMode.hasVideoPlayer() -> "H, 16:9"
            state.playerMode == PlayerMode.CHAT_ONLY -> "H, 16:3"
            else -> "H, 16:5"
        }
        constraintSet.setDimensionRatio(binding.playerPane.id, playerViewRatio)
    }

    /**
     * The orientation is checked through the experience rather than through state.isPortrait.
     */
    private fun updateSplitConstraints(constraintSet: ConstraintSet, state: TheatreViewState) {
        if (!experience.isLandscapeMode(context)) {
            return
        }

        when {
            // Split view puts the guideline at half the width and anchors the player to it. The
            // early return skips the overlay and ad metadata anchoring below.
            state.chatViewModel.isLandscapeChatVisible && state.shouldSplitLandscape -> {
                constraintSet.setGuidelinePercent(binding.chatGuideline.id, .5f)
                constraintSet.connect(binding.playerPane.id, ConstraintSet.END, binding.chatGuideline.id, ConstraintSet.START)
                return
            }
            // With no landscape chat and no picture-by-picture, the guideline moves to the end
            // edge.
            state.chatViewModel.isLandscapeChatVisible.not() && state.isPictureByPictureActive.not() -> {
                constraintSet.setGuidelinePercent(binding.chatGuideline.id, 1f)
            }
            else -> {
                // This case covers chat visible without a split, and picture-by-picture active
                // while chat is hidden. Both put the guideline at 70% of the width.
                constraintSet.setGuidelinePercent(binding.chatGuideline.id, .7f)
            }
        }

        // When chat overlays the player, the player spans to the parent's end; otherwise it stops
        // at the guideline.
        if (state.chatViewModel.overlaysPlayerInLandscape) {
            // connect the player pane to the parent
            constraintSet.connect(binding.playerPane.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            // connect the player pane to the chat guideline
            constraintSet.connect(binding.playerPane.id, ConstraintSet.END, binding.chatGuideline.id, ConstraintSet.START)
        }

        // update metadata
        if (state.chatViewModel.isLandscapeChatVisible) {
            // The ad metadata stays beside the chat area while chat is visible.
            constraintSet.connect(
                binding.adMetadataContainer.id,
                ConstraintSet.END,
                binding.chatGuideline.id,
                ConstraintSet.START
            )
        } else {
            // With chat hidden, the ad metadata stretches to the parent's end edge.
            constraintSet.connect(
                binding.adMetadataContainer.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
    }

    /**
     * VISIBILITY_MODE_IGNORE stops ConstraintSet.applyTo from resetting these views' visibility.
     * Because of this, visibilities set by the render branches survive every applyTo in this
     * class.
     */
    private fun applyIgnoredVisibilityViews(constraintSet: ConstraintSet) {
        // ignore visibility changes of the list of views for all relevant views
        constraintSet.setVisibilityMode(binding.chatWrapper.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
        constraintSet.setVisibilityMode(binding.playerPane.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
        constraintSet.setVisibilityMode(binding.widgetContainer.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
        constraintSet.setVisibilityMode(binding.metadataContainer.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
        constraintSet.setVisibilityMode(binding.playerOverlayContainer.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
        constraintSet.setVisibilityMode(binding.pbypPlayerContainer.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
        constraintSet.setVisibilityMode(binding.theatreOverlayContainer.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
    }

    /**
     * flatMapMaybe turns each gesture into zero or one event. The when covers each case, so a new
     * RxTouchEvent subtype must be handled here before it compiles.
     */
    private fun playerGesturesMapped(): Flowable<TheatreViewCoordinatorPresenter.Event.View> = playerViewDelegate.userEventsObserver()
        .flatMapMaybe {
            when (it) {
                RxTouchEvent.DoubleTap -> Maybe.just(TheatreViewCoordinatorPresenter.Event.View.PlayerDoubleTapped)
                is RxTouchEvent.Fling -> Maybe.just(TheatreViewCoordinatorPresenter.Event.View.PlayerFlung(it.direction))
                RxTouchEvent.Tap -> Maybe.just(TheatreViewCoordinatorPresenter.Event.View.PlayerTapped)
                // These gestures produce no presenter event.
                RxTouchEvent.TapConfirmed, is RxTouchEvent.Pinch, is RxTouchEvent.LongClick -> Maybe.empty<TheatreViewCoordinatorPresenter.Event.View>()
            }
        }

    /**
     * Only the two minimized no-video modes show the overlay, each with its own icon; every other
     * mode hides it.
     */
    private fun updateNoPlaybackOverlay(state: TheatreViewState) {
        when(state.playerMode) {
            PlayerMode.MINIMIZED_CHAT_ONLY -> {
                binding.noPlaybackOverlayContainer.visibilityForBoolean(true)
                binding.noPlaybackOverlayIcon.setImageResource(CoreR.drawable.ic_chat_show)
            }
            PlayerMode.MINIMIZED_AUDIO_ONLY -> {
                binding.noPlaybackOverlayContainer.visibilityForBoolean(true)
                binding.noPlaybackOverlayIcon.setImageResource(CoreR.drawable.ic_volume_on)
            }
            else -> {
                binding.noPlaybackOverlayContainer.visibilityForBoolean(false)
            }
        }
    }

    companion object

}
