/*
 * Builds a ChatRestrictionModel from a channel's chat settings: the active chat modes, the email
 * and phone verification rules, and the viewer's own restriction reasons and first-time status.
 * parseVerificationOptions converts each verification mode through parseMode, which reads the
 * partial config only when the mode is PARTIAL.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.chat.ChatRestrictionModel
import tv.twitch.android.models.chat.ChatVerificationOptions
import tv.twitch.android.models.chat.RestrictionModes
import tv.twitch.android.models.chat.VerificationMode
import tv.twitch.gql.ChatRestrictionsFromIdQuery
import tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment
import tv.twitch.gql.fragment.PartialVerificationConfigFragment
import tv.twitch.gql.type.ChatVerificationMode

class ChatRestrictionsParser @Inject constructor() {

    /**
     * Null when the channel or its chat settings are missing. The restriction reasons are the
     * GraphQL names (e.g. "FOLLOWERS_ONLY") of the reasons the viewer may be held back by.
     */
    fun parseChatRestrictionModel(data: ChatRestrictionsFromIdQuery.Data): ChatRestrictionModel? {
        // Only the missing-user and missing-settings cases drop the result; a missing user.self
        // still yields a model, with no restriction reasons and isFirstTimeChatter false.
        val user = data.user ?: return null
        val settings = user.chatSettings ?: return null
        val verification = settings.accountVerificationOptions.chatAccountVerificationOptionsFragment
        // Verified-only mode is true only when the email mode is ALL; the same options also feed
        // the finer verificationOptions built from the fragment.
        return ChatRestrictionModel(
            modes = RestrictionModes(
                followersOnlyDurationMinutes = settings.followersOnlyDurationMinutes,
                isVerifiedOnlyModeEnabled = settings.accountVerificationOptions.emailVerificationMode == ChatVerificationMode.ALL,
                isSubscriberOnlyModeEnabled = settings.isSubscribersOnlyModeEnabled,
                isEmoteOnlyModeEnabled = settings.isEmoteOnlyModeEnabled,
                slowModeDurationSeconds = settings.slowModeDurationSeconds
            ),
            verificationOptions = parseVerificationOptions(verification),
            potentialChatRestrictionReasons = user.self?.chatRestrictedReasons?.map { it.rawValue }.orEmpty(),
            isFirstTimeChatter = user.self?.isFirstTimeChatter ?: false
        )
    }

    private fun parseVerificationOptions(fragment: ChatAccountVerificationOptionsFragment) =
        ChatVerificationOptions(
            emailVerificationMode = parseMode(
                fragment.emailVerificationMode,
                fragment.partialEmailVerificationConfig.partialVerificationConfigFragment
            ),
            phoneVerificationMode = parseMode(
                fragment.phoneVerificationMode,
                fragment.partialPhoneVerificationConfig.partialVerificationConfigFragment
            ),
            isModeratorExempt = fragment.isModeratorExempt,
            isSubscriberExempt = fragment.isSubscriberExempt,
            isVIPExempt = fragment.isVIPExempt
        )

    /**
     * Only ALL and PARTIAL carry rules; any other mode value gives VerificationMode.None and the
     * partial config is not read.
     */
    private fun parseMode(mode: ChatVerificationMode, partial: PartialVerificationConfigFragment): VerificationMode =
        when (mode) {
            ChatVerificationMode.ALL -> VerificationMode.Full
            // Copies the account-age and follower-age minimums together with their on/off flags,
            // plus the first-time-chatter flag, so a minimum may be present while its flag is off.
            ChatVerificationMode.PARTIAL -> VerificationMode.Partial(
                minAccountAgeMinutes = partial.minimumAccountAgeInMinutes,
                minFollowerAgeMinutes = partial.minimumFollowerAgeInMinutes,
                shouldRestrictAccountAge = partial.shouldRestrictBasedOnAccountAge,
                shouldRestrictFollowerAge = partial.shouldRestrictBasedOnFollowerAge,
                shouldRestrictFirstTimeChatter = partial.shouldRestrictFirstTimeChatters
            )
            else -> VerificationMode.None
        }
}
