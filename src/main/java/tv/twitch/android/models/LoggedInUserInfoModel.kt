/*
 * Holds a logged-in user's model with account flags and settings; the two emote settings are
 * nullable, so a value that was never set differs from false.
 */
package tv.twitch.android.models

data class LoggedInUserInfoModel(val userModel: UserModel,
                                 val isEmailReuseable: Boolean,
                                 val hasTwoFactorAuthEnabled: String,
                                 val referralLink: String?,
                                 val isReadableChatColorsEnabled: Boolean,
                                 val isEmoteAnimationsEnabled: Boolean?,
                                 val isAnimatedEmotesSettingsCalloutDismissed: Boolean?)
