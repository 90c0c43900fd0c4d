/*
 * Builds the view delegate for the moderation action bottom sheet from the injected activity,
 * giving it that activity and a LayoutInflater taken from it. Each createViewDelegate call returns
 * a new delegate.
 */
package tv.twitch.android.shared.chat.moderation

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ModerationActionBottomSheetViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ModerationActionBottomSheetViewDelegate>() {
    override fun createViewDelegate(): ModerationActionBottomSheetViewDelegate {
        return ModerationActionBottomSheetViewDelegate(
            activity,
            LayoutInflater.from(activity)
        )
    }
}
