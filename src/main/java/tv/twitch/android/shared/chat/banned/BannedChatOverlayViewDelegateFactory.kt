/*
 * Creates the banned-chat overlay view delegate on demand, using the injected activity as its
 * context.
 */
package tv.twitch.android.shared.chat.banned

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class BannedChatOverlayViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<BannedChatOverlayViewDelegate>() {

    override fun createViewDelegate(): BannedChatOverlayViewDelegate =
        BannedChatOverlayViewDelegate(activity)
}
