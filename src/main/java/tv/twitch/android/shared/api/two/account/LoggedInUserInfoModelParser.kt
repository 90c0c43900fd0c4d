/*
 * Builds the logged-in user's info model from two fragments of the same user. The core user model
 * comes from CoreUserModelParser with its partner flag replaced. The rest comes from the account
 * fragment's settings, health, referral links and chat settings.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.models.LoggedInUserInfoModel
import tv.twitch.android.models.security.TwoFactorAuthenticationStatus
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.fragment.UserAccountModelFragment

class LoggedInUserInfoModelParser @Inject constructor(
    private val userModelParser: CoreUserModelParser
) {

    /**
     * The two-factor flag is stored as the status text TwoFactorAuthenticationStatus reads back;
     * a missing flag is "unknown". The partner flag comes from the account's roles.
     */
    fun fromCurrentUserModelFragment(
        currentUser: CurrentUserModelFragment,
        userAccount: UserAccountModelFragment
    ): LoggedInUserInfoModel {
        // Null settings and a null flag both give Unknown.
        val twoFactorStatus = when (userAccount.settings?.hasTwoFactorEnabled) {
            true -> TwoFactorAuthenticationStatus.Enabled
            false -> TwoFactorAuthenticationStatus.Disabled
            null -> TwoFactorAuthenticationStatus.Unknown
        }
        // Missing e-mail reuse and readable chat colour flags default to false, while both emote
        // animation fields stay null; only the first referral link edge is read.
        return LoggedInUserInfoModel(
            userModel = userModelParser.fromCurrentUserModelFragment(currentUser)
                .copy(isPartner = userAccount.roles?.isPartner == true),
            isEmailReuseable = userAccount.accountHealth?.isEmailReusable ?: false,
            hasTwoFactorAuthEnabled = twoFactorStatus.toString(),
            referralLink = userAccount.creatorReferralLinks?.edges?.firstOrNull()?.node?.url,
            isReadableChatColorsEnabled = userAccount.chatUISettings?.isReadableChatColorsEnabled ?: false,
            isEmoteAnimationsEnabled = userAccount.chatUISettings?.isEmoteAnimationsEnabled,
            isAnimatedEmotesSettingsCalloutDismissed = userAccount.chatUISettings?.isEmoteAnimationsSettingCalloutDismissed
        )
    }
}
