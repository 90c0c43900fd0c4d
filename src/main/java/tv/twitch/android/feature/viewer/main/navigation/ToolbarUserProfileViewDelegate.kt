/*
 * Wraps the toolbar's profile area and builds the two child delegates that the presenter attaches
 * to its sub-presenters: one for the icon and one for the status badge found by id. render does
 * nothing because State holds no data.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.view.View
import android.widget.ImageView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.profile.iconbadge.ProfileIconBadgeViewDelegate
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.shared.user.impl.UserProfileViewDelegate

class ToolbarUserProfileViewDelegate(view: View) : RxViewDelegate<ToolbarUserProfileIconPresenter.State, ViewDelegateEvent>(view) {

    internal val userProfileIconViewDelegate: UserProfileViewDelegate
    internal val userProfileBadgeViewDelegate: ProfileIconBadgeViewDelegate
    private val badge: ImageView = findView(R.id.profile_pic_status_indicator)
    init {
        // The icon delegate is built on contentView.rootView, the top of the view hierarchy, not
        // on this delegate's own view.
        userProfileIconViewDelegate = UserProfileViewDelegate(context, contentView.rootView)
        userProfileBadgeViewDelegate = ProfileIconBadgeViewDelegate(badge)
    }

    override fun render(state: ToolbarUserProfileIconPresenter.State) {}

}
