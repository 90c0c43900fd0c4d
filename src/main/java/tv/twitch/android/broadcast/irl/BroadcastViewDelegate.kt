/*
 * Builds and drives the IRL broadcast screen from one inflated layout. It owns child delegates for
 * the config form, player overlay, chat, ingest test and camera preview, and render decides which
 * of them show for each broadcast state. Chat visibility changes from the landscape chat helper
 * are pushed out as events. A bottom sheet, created on first use, hosts other delegates through
 * showBottomSheet and hideBottomSheet.
 */
package tv.twitch.android.broadcast.irl

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.irl.ingest.IngestTestViewDelegate
import tv.twitch.android.broadcast.irl.overlay.BroadcastPlayerOverlayViewDelegate
import tv.twitch.android.broadcast.onboarding.config.IrlBroadcastConfigViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class BroadcastViewDelegate(context: Context, root: View, isPreviewRedesignEnabled: Boolean) :
    RxViewDelegate<BroadcastViewPresenter.BroadcastViewState, BroadcastViewDelegate.Event>(context, root) {

    sealed class Event : ViewDelegateEvent {
        data class LandscapeChatVisibilityChanged(val isVisible: Boolean) : Event()
    }

    val broadcastConfigViewDelegate = IrlBroadcastConfigViewDelegate.create(root)
    val broadcastOverlayViewDelegate = BroadcastPlayerOverlayViewDelegate(root)

    /**
     * The context is cast to FragmentActivity, so building this delegate with any other Context
     * throws ClassCastException; create passes the inflater's context, which must therefore be an
     * activity.
     */
    val chatViewDelegate: ChatViewDelegate =
        ChatViewDelegate.createFromExistingView(
            context as FragmentActivity,
            root.findViewById(R.id.chat_view_delegate),
            false,
            true
        )
    val ingestTestViewDelegate = IngestTestViewDelegate(root)

    /**
     * The helper is nullable, hence the safe calls in render, and its callback forwards each
     * visibility change as a LandscapeChatVisibilityChanged event. It is declared before the
     * preview delegate because that initializer reads it, and Kotlin runs property initializers in
     * declaration order.
     */
    private val landscapeChatHelper =
        LandscapeChatHelper.create(chatViewDelegate.contentView) {
            pushEvent(Event.LandscapeChatVisibilityChanged(it))
        }

    /**
     * The flag picks the preview variant: the dynamic one swaps in the texture view from each
     * rendered state, while the static one attaches its own at construction. Both receive the
     * landscape chat helper as the preview's touch listener.
     */
    val irlBroadcastPreviewViewDelegate: IrlBroadcastPreviewViewDelegate = if (isPreviewRedesignEnabled) {
        IrlBroadcastDynamicPreviewViewDelegate(context, landscapeChatHelper, root.findViewById(R.id.irl_preview_container))
    } else {
        IrlBroadcastStaticPreviewViewDelegate(context, landscapeChatHelper, root.findViewById(R.id.irl_preview_container))
    }

    private val gradient: ViewGroup = root.findViewById(R.id.top_bottom_gradient)

    /**
     * Created lazily on the first show, hide or back press, so the listener below can read
     * bottomSheetContainer even though that field is declared further down. When the sheet
     * collapses, the container is hidden again, undoing what showBottomSheet set.
     */
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate by lazy {
        BottomSheetBehaviorViewDelegate
            .create(root, R.id.bottom_sheet_behavior_coordinator_layout_broadcast).apply {
                addBottomSheetStateChangedListener(object : BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetContainer.visibilityForBoolean(false)
                        }
                    }
                })
            }
    }

    val bottomSheetContainer: ViewGroup = findView(R.id.bottom_sheet_behavior_coordinator_layout_broadcast)
    private val rotateToBroadcast: ViewGroup = root.findViewById(R.id.rotate_to_broadcast)

    /**
     * Each branch sets every child's visibility explicitly, so the result does not depend on the
     * previous state. Only Broadcasting applies the chat options; for example, isDisplayLocked =
     * true turns off touch events on the landscape chat.
     */
    override fun render(state: BroadcastViewPresenter.BroadcastViewState) {
        when (state) {
            is BroadcastViewPresenter.BroadcastViewState.BroadcastSetup -> {
                broadcastConfigViewDelegate.setVisibility(View.VISIBLE)
                broadcastOverlayViewDelegate.setVisibility(View.VISIBLE)
                chatViewDelegate.setVisibility(View.GONE)
                ingestTestViewDelegate.setVisibility(View.GONE)
                setRotateToBroadcastVisibility(View.GONE)
                setGradientVisibility(View.GONE)
            }
            is BroadcastViewPresenter.BroadcastViewState.RotateToBroadcast -> {
                broadcastConfigViewDelegate.setVisibility(View.GONE)
                broadcastOverlayViewDelegate.setVisibility(View.GONE)
                chatViewDelegate.setVisibility(View.GONE)
                ingestTestViewDelegate.setVisibility(View.GONE)
                setRotateToBroadcastVisibility(View.VISIBLE)
                setGradientVisibility(View.GONE)
            }
            is BroadcastViewPresenter.BroadcastViewState.BroadcastPending -> {
                broadcastConfigViewDelegate.setVisibility(View.GONE)
                broadcastOverlayViewDelegate.setVisibility(View.GONE)
                chatViewDelegate.setVisibility(View.GONE)
                ingestTestViewDelegate.setVisibility(View.VISIBLE)
                setRotateToBroadcastVisibility(View.GONE)
                setGradientVisibility(View.GONE)
            }
            is BroadcastViewPresenter.BroadcastViewState.Broadcasting -> {
                broadcastConfigViewDelegate.setVisibility(View.GONE)
                broadcastOverlayViewDelegate.setVisibility(View.VISIBLE)
                chatViewDelegate.setVisibility(View.VISIBLE)
                ingestTestViewDelegate.setVisibility(View.GONE)
                landscapeChatHelper?.setHidden(state.isChatHidden)
                landscapeChatHelper?.setEnableTouchEvent(!state.isDisplayLocked)
                setRotateToBroadcastVisibility(View.GONE)
                setGradientVisibility(View.VISIBLE)
            }
            is BroadcastViewPresenter.BroadcastViewState.BroadcastEnded -> {
                // Closing any open sheet here also creates the lazy bottom sheet if it was never
                // shown.
                hideBottomSheet()
                broadcastConfigViewDelegate.setVisibility(View.GONE)
                broadcastOverlayViewDelegate.setVisibility(View.VISIBLE)
                ingestTestViewDelegate.setVisibility(View.GONE)
                chatViewDelegate.setVisibility(View.VISIBLE)
                setRotateToBroadcastVisibility(View.GONE)
                setGradientVisibility(View.VISIBLE)
            }
        }
    }

    private fun setGradientVisibility(visibility: Int) {
        gradient.visibility = visibility
    }

    private fun setRotateToBroadcastVisibility(visibility: Int) {
        rotateToBroadcast.visibility = visibility
    }

    companion object {
        @JvmStatic
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup,
            isPreviewRedesignEnabled: Boolean
        ): BroadcastViewDelegate {
            val context = inflater.context
            // attachToRoot is false, so the caller must add the returned view to its container.
            val root = inflater.inflate(R.layout.fragment_broadcaster, container, false)
            return BroadcastViewDelegate(context, root, isPreviewRedesignEnabled)
        }
    }

    /**
     * The container is made visible first because the collapse listener hides it; gravity defaults
     * to Gravity.BOTTOM.
     */
    fun showBottomSheet(viewDelegate: BaseViewDelegate, gravity: Int = Gravity.BOTTOM) {
        bottomSheetContainer.visibilityForBoolean(true)
        bottomSheetViewDelegate.show(viewDelegate, gravity)
    }

    fun hideBottomSheet() = bottomSheetViewDelegate.hide()

    /**
     * Passes the back press to the bottom sheet and returns its result unchanged.
     */
    fun handleBackPress() = bottomSheetViewDelegate.handleBackPress()
}
