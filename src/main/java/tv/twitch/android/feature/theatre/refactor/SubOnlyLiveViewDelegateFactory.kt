/*
 * Builds the sub-only live error view delegate from the injected activity, passing null as its
 * second constructor argument.
 */
package tv.twitch.android.feature.theatre.refactor

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.player.viewdelegates.SubOnlyLiveErrorViewDelegate
import javax.inject.Inject

class SubOnlyLiveViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<SubOnlyLiveErrorViewDelegate>() {
    override fun createViewDelegate() = SubOnlyLiveErrorViewDelegate(activity, null)
}
