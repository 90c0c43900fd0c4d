/*
 * Registers a Guest Star debug panel with the chat debug container and relays its start and end
 * buttons to the Guest Star debug pub-sub client. attachViewFactory only adds the feature. Each
 * time the feature's lambda runs, a fresh view is built, attached to this presenter and shown in
 * the bottom sheet. shouldShowDebug is the gate callers can check before registering.
 */
package tv.twitch.android.shared.gueststar

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarDebugChannelPubSubClient
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class GuestStarDebugMetadataBarPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val chatDebugContainer: IChatDebugContainer,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val buildConfigUtil: BuildConfigUtil,
    private val debugPrefs: CommunityDebugSharedPreferences,
    private val guestStarDebugChannelPubSubClient: GuestStarDebugChannelPubSubClient
) : RxPresenter<GuestStarDebugMetadataBarPresenter.State, GuestStarDebugViewDelegate>() {

    /**
     * Both conditions must hold, so the debug preference alone does nothing unless the debug build
     * config is enabled.
     */
    fun shouldShowDebug() = buildConfigUtil.isDebugConfigEnabled() && debugPrefs.isGuestStarDebugEnabled

    fun attachViewFactory() {
        chatDebugContainer.addFeature(ChatDebugFeature(
            "Guest Star", tv.twitch.android.provider.chat.R.id.guest_star_debug_view) {
            // The view is inflated against the bottom sheet's content view. The cast throws if
            // that view is not a ViewGroup.
            val viewDelegate = GuestStarDebugViewDelegate(bottomSheetViewDelegate.contentView as ViewGroup, activity)
            attach(viewDelegate)
            bottomSheetViewDelegate.show(viewDelegate)

            // Start sends true and End sends false to the pub-sub client. No other event types
            // exist, so the when covers every case.
            directSubscribe(viewDelegate.eventObserver()) { guestStarDebugEvent ->
                when (guestStarDebugEvent) {
                    GuestStarDebugViewDelegate.Event.StartClicked -> {
                        guestStarDebugChannelPubSubClient.pushEvent(true)
                    }
                    GuestStarDebugViewDelegate.Event.EndClicked -> {
                        guestStarDebugChannelPubSubClient.pushEvent(false)
                    }
                }
            }
        })
    }

    class State : PresenterState, ViewDelegateState
}
