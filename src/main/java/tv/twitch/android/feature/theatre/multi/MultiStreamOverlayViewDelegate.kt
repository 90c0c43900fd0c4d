/*
 * Inflates the multi-stream overlay layout and turns taps on its back, stream selector, refresh
 * and chat buttons into MultiStreamOverlayEvents, exposed through getOverlayEvents. It registers
 * itself with the OverlayLayoutController when constructed. The controller can then call
 * layoutOverlayForState, which reparents the content view by player mode and decides whether the
 * overlay is shown and whether the hide timer runs. The container given at creation is kept only
 * as the anchor for the swipe-education snackbar. Chat and refresh button state is driven from
 * outside through the setter methods.
 */
package tv.twitch.android.feature.theatre.multi

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.setupDefaultColors
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.player.overlay.IPlayerOverlay
import tv.twitch.android.shared.player.overlay.OverlayLayoutController

/**
 * root must contain the four button ids looked up below, or findViewById yields null and the init
 * block fails.
 */
class MultiStreamOverlayViewDelegate(context: Context,
    root: View,
    private val overlayLayoutController: OverlayLayoutController,
    refreshEnabled: Boolean,
    private val container: ViewGroup
) : BaseViewDelegate(context, root), IPlayerOverlay {
    private val backButton = root.findViewById<ImageView>(R.id.back_button)
    private val streamSelectorButton = root.findViewById<ImageView>(R.id.stream_selector_button)
    private val refreshButton = root.findViewById<ImageView>(R.id.refresh_button)
    private val showChatOverlayButton = root.findViewById<ImageView>(R.id.show_chat_overlay_button)

    private val multiStreamOverlayEvents = PublishSubject.create<MultiStreamOverlayEvents>()

    init {
        // Registering in init lets the controller lay this overlay out as soon as the delegate
        // exists.
        overlayLayoutController.setViewDelegate(this)

        backButton.setOnClickListener {
            multiStreamOverlayEvents.onNext(MultiStreamOverlayEvents.Back)
        }
        streamSelectorButton.setOnClickListener {
            multiStreamOverlayEvents.onNext(MultiStreamOverlayEvents.StreamSelector)
        }
        // When refresh is disabled by config the button is hidden. Its listener is still attached
        // but cannot be tapped while the button is hidden.
        refreshButton.visibilityForBoolean(refreshEnabled)
        refreshButton.setOnClickListener {
            multiStreamOverlayEvents.onNext(MultiStreamOverlayEvents.Refresh)
        }
        showChatOverlayButton.setOnClickListener {
            multiStreamOverlayEvents.onNext(MultiStreamOverlayEvents.ShowChat)
        }
    }

    companion object {
        fun createAndAddToContainer(context: Context,
                                    container: ViewGroup,
                                    overlayLayoutController: OverlayLayoutController,
                                    refreshEnabled: Boolean
        ): MultiStreamOverlayViewDelegate {
            // Inflating with attachToRoot false means this factory does not add the view to
            // container. It is parented later, by removeFromParentAndAddTo in
            // layoutOverlayForState.
            return MultiStreamOverlayViewDelegate(
                context,
                LayoutInflater.from(context).inflate(
                    R.layout.multi_stream_overlay_view_delegate,
                    container,
                    false
                ),
                overlayLayoutController,
                refreshEnabled,
                container
            )
        }
    }

    fun getOverlayEvents(): Flowable<MultiStreamOverlayEvents> {
        // LATEST keeps only the newest tap when the subscriber falls behind.
        return multiStreamOverlayEvents.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun layoutOverlayForState(
        overlayShown: Boolean,
        playerMode: PlayerMode,
        playerOverlayContainer: ViewGroup,
        nonVideoOverlayContainer: ViewGroup,
        overlayBlocked: Boolean,
        currentAdsState: TheatreAdsState
    ) {
        // The player mode selects which container hosts the overlay and how visibility and the
        // hide timer are handled.
        when (playerMode) {
            PlayerMode.VIDEO_AND_CHAT -> {
                contentView.removeFromParentAndAddTo(playerOverlayContainer)

                // An active interruptive ad or a block hides the overlay even when overlayShown is
                // true. If overlayShown is false and nothing blocks, no call is made and the
                // current visibility stays as it is.
                if (currentAdsState.isInterruptiveAdActive() || overlayBlocked) {
                    overlayLayoutController.hideOverlay()
                } else if (overlayShown) {
                    overlayLayoutController.showOverlay()
                    // Once shown over video, the overlay is given a timer so it can hide itself
                    // again.
                    overlayLayoutController.startHideTimer()
                }
            }
            PlayerMode.AUDIO_AND_CHAT,
            PlayerMode.CHAT_ONLY,
            PlayerMode.CHROMECAST -> {
                // With no video to uncover, the overlay stays up and its hide timer is stopped.
                // Ads are not checked in these modes; only a block hides the overlay.
                contentView.removeFromParentAndAddTo(nonVideoOverlayContainer)

                if (overlayBlocked) {
                    overlayLayoutController.hideOverlay()
                } else {
                    overlayLayoutController.showOverlay()
                    overlayLayoutController.stopHideTimer()
                }
            }
            PlayerMode.MINIMIZED,
            PlayerMode.MINIMIZED_AUDIO_ONLY,
            PlayerMode.MINIMIZED_CHAT_ONLY,
            PlayerMode.PICTURE_IN_PICTURE -> {
                // The view is left in its current parent and is only hidden.
                overlayLayoutController.hideOverlay()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun showSwipeUserEducation() {
        // The snackbar attaches to the container saved at creation, not to this delegate's own
        // content view.
        val snackbar = Snackbar.make(container, string.multi_stream_swipe_education, Snackbar.LENGTH_LONG)
        val view = snackbar.view
        // New FrameLayout params replace the snackbar's own, so the bar wraps its content and sits
        // centred at the bottom. It is lifted by the double default margin.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        params.setMargins(
            0,
            0,
            0,
            context.resources.getDimensionPixelSize(dimen.default_margin_double)
        )
        view.layoutParams = params
        // Colours are applied after the layout change and before show, so the bar appears already
        // styled.
        snackbar.setupDefaultColors()
        snackbar.show()
    }

    override fun setChatButtonVisible(visible: Boolean) {
        showChatOverlayButton.visibilityForBoolean(visible)
    }

    override fun setChatButtonState(selected: Boolean) {
        // Selection only changes the button's drawn state and does not emit an event.
        showChatOverlayButton.isSelected = selected
    }

    fun setRefreshButtonEnabled(enabled: Boolean) {
        // A disabled button stays visible but does not fire its click listener, so no Refresh
        // event is emitted.
        refreshButton.isEnabled = enabled
    }
}
