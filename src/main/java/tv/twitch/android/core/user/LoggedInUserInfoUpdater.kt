/*
 * Calls that report emote-setting changes and callout dismissal, toggle the email verification
 * banner, supply new user models, or request a user-model refresh.
 */
package tv.twitch.android.core.user

import tv.twitch.android.models.LoggedInUserInfoModel
import tv.twitch.android.models.UserModel

interface LoggedInUserInfoUpdater {
    fun notifyAnimatedEmotesSettingChanged(enabled: Boolean)
    fun notifyAnimatedEmotesSettingsCalloutDismissed(dismissed: Boolean)
    fun refreshUserModel()
    fun setShouldShowEmailVerificationBanner(shouldShow: Boolean)
    fun updateWithLoggedInUserModel(loggedInUserInfoModel: LoggedInUserInfoModel)
    fun updateWithUserModel(userModel: UserModel)
}
