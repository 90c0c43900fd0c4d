/*
 * Builds the view delegate for selected tags, giving it the injected activity as its context.
 */
package tv.twitch.android.shared.tags

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class SelectedTagsViewDelegateFactory @Inject constructor(
    private val context: FragmentActivity
) : ViewDelegateFactory<RxViewDelegate<SelectedTagsState, SelectedTagsEvent>>() {
    /**
     * Each call constructs a new SelectedTagsViewDelegate; no instance is cached.
     */
    override fun createViewDelegate() = SelectedTagsViewDelegate(context)
}
