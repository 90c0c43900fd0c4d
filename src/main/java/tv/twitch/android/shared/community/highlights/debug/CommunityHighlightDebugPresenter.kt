/*
 * Adds a "Highlights" entry to the chat debug container. When that entry runs, it builds a debug
 * panel inside a bottom sheet and attaches the panel to this presenter. Each tap in the panel
 * becomes a simulated highlight that the event provider applies through the caller's updater, and
 * then the sheet collapses. Nothing is registered until attachDebugView is called, and onDestroy
 * passes teardown on to the provider.
 */
package tv.twitch.android.shared.community.highlights.debug

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import android.view.ViewGroup
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.R
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class CommunityHighlightDebugPresenter @Inject constructor(
    private val activity: FragmentActivity,
    internal val communityHighlightEventProvider: ICommunityHighlightDebugEventProvider,
    private val chatDebugContainer: IChatDebugContainer,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
) :
    RxPresenter<CommunityHighlightDebugPresenter.State, CommunityHighlightDebugViewDelegate>(),
    BackPressListener {

    sealed class State : PresenterState, ViewDelegateState

    fun attachDebugView(communityHighlightUpdater: CommunityHighlightUpdater) {
        // The lambda does not run here; the container decides when to call it, and each call
        // builds, attaches and shows a new view delegate.
        val feature = ChatDebugFeature(
            "Highlights",
            R.id.highlights_debug_view,
            {
                val viewDelegate = CommunityHighlightDebugViewDelegate(
                    activity,
                    bottomSheetViewDelegate.getContentView() as? ViewGroup?,
                )

                attach(viewDelegate)
                bottomSheetViewDelegate.show(viewDelegate)

                directSubscribe(
                    viewDelegate.eventObserver()
                        .ofType(CommunityHighlightDebugViewDelegate.Event.SendDebugEvent::class.java)
                ) { event ->
                    (communityHighlightEventProvider.simulateEvent(event.type, communityHighlightUpdater))
                    // Hides the sheet after every simulated event; if the sheet is not expanded,
                    // this call does nothing.
                    onBackPressed()
                }
            }
        )
        chatDebugContainer.addFeature(feature)
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press only while the sheet is expanded; otherwise it returns false so
        // other listeners can handle back.
        return if (bottomSheetViewDelegate.isExpanded) {
            bottomSheetViewDelegate.hide()
            true
        } else false
    }

    override fun onDestroy() {
        super.onDestroy()
        communityHighlightEventProvider.onDestroy()
    }
}
