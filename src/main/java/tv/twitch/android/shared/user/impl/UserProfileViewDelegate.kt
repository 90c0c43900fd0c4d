package tv.twitch.android.shared.user.impl

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * Shows a user's profile image in the image view [imageViewId] of [view], and reports taps on it.
 */
class UserProfileViewDelegate @JvmOverloads constructor(
    context: Context,
    view: View,
    @IdRes imageViewId: Int = R.id.profile_pic_toolbar_image
) : RxViewDelegate<UserProfileIconPresenter.State, UserProfileIconPresenter.Event.View>(context, view) {

    private val profileImage: NetworkImageWidget = view.findViewById(imageViewId)

    init {
        profileImage.setOnClickListener { pushEvent(UserProfileIconPresenter.Event.View.Click) }
        profileImage.setOnLongClickListener {
            pushEvent(UserProfileIconPresenter.Event.View.LongClick)
            true
        }
    }

    /**
     * Loads the user's logo once it is known; an anonymous user gets no image (or the image
     * view's fallback).
     */
    override fun render(state: UserProfileIconPresenter.State) {
        when (state) {
            is UserProfileIconPresenter.State.IconLoadedWithUser -> when (val userInfo = state.userInfo) {
                is UserProfileIconPresenter.UserInfo.User -> profileImage.setImageURL(userInfo.userLogoUrl)
                UserProfileIconPresenter.UserInfo.AnonymousUser -> profileImage.setImageURL(null)
            }
            else -> Unit
        }
    }
}
