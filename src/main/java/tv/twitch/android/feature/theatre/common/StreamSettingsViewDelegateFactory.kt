package tv.twitch.android.feature.theatre.common

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the player settings sheet when StreamSettingsPresenter shows it in the bottom sheet.
 */
class StreamSettingsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<StreamSettingsViewDelegate>() {
    // The container only lends the inflater its layout params; the view is not added to it.
    override fun createViewDelegate(): StreamSettingsViewDelegate =
        StreamSettingsViewDelegate.create(activity, FrameLayout(activity))
}
