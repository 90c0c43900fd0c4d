package tv.twitch.android.shared.profile.iconbadge

import android.view.View
import android.widget.ImageView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * The badge on the user's profile icon: shown while the user is live.
 */
class ProfileIconBadgeViewDelegate(private val badge: ImageView) :
    RxViewDelegate<ProfileIconBadgePresenter.State, ViewDelegateEvent>(badge) {

    override fun render(state: ProfileIconBadgePresenter.State) {
        badge.visibility = if (state.params.isLive) View.VISIBLE else View.GONE
    }
}
