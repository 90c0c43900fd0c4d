/*
 * Lists the three actions the introduction screen pushes to its presenter; a web link tap carries
 * its URL as a string resource id.
 */
package tv.twitch.android.login.usernamereset.introduction

import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class UsernameResetIntroductionEvent : ViewDelegateEvent {
    data class OnWebLinkClicked(@StringRes val urlResId: Int) : UsernameResetIntroductionEvent()
    object OnChangeUsernameClicked : UsernameResetIntroductionEvent()
    object OnLogoutClicked : UsernameResetIntroductionEvent()
}
