/*
 * Builds a fresh MusicTagsSelectionViewDelegate from the injected activity on each call, and
 * narrows the declared return type so callers can reach its tagsViewDelegate.
 */
package tv.twitch.android.shared.tags

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class MusicTagsSelectionViewDelegateFactory @Inject constructor(
    private val context: FragmentActivity
) : ViewDelegateFactory<RxViewDelegate<SelectedTagsState, SelectedTagsEvent>>() {
    override fun createViewDelegate(): MusicTagsSelectionViewDelegate {
        return MusicTagsSelectionViewDelegate(context)
    }
}
