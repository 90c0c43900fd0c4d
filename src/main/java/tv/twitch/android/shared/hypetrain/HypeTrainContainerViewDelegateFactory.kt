/*
 * Builds two lazily created containers from the same layout, one for the banner and one for the
 * expanded view. Each inflates its own copy and wraps the root ViewGroup so child views can be
 * hosted in it.
 */
package tv.twitch.android.shared.hypetrain

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.feature.hypetrain.R

class HypeTrainContainerViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) {
    val bannerContainerViewDelegate by lazy {
        ContainerViewDelegate(activity, R.layout.hype_train_container_layout)
    }
    val expandedContainerViewDelegate by lazy {
        ContainerViewDelegate(activity, R.layout.hype_train_container_layout)
    }

    /**
     * Inflates without a parent, so the view is not attached here; the layout root must be a
     * ViewGroup, or the cast below throws.
     */
    class ContainerViewDelegate(
        activity: FragmentActivity,
        private val layoutResId: Int
    ) : BaseViewDelegate(
        activity.layoutInflater.inflate(layoutResId, null, false)
    ) {
        val viewContainer = ViewDelegateContainer(contentView as ViewGroup)
    }
}
