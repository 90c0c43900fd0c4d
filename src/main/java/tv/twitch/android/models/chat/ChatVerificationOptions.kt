/*
 * Describes the email and phone verification modes for chat and which roles are exempt from them.
 */
package tv.twitch.android.models.chat

data class ChatVerificationOptions(
    val emailVerificationMode: VerificationMode,
    val phoneVerificationMode: VerificationMode,
    val isModeratorExempt: Boolean,
    val isSubscriberExempt: Boolean,
    val isVIPExempt: Boolean
) {
    /**
     * True when any role the user holds is also marked exempt; for example, a subscriber checked
     * against VIP-only exemption gets false.
     */
    fun doesRoleExemptUser(isModerator: Boolean, isSubscriber: Boolean, isVIP: Boolean) =
        (isModeratorExempt && isModerator) || (isSubscriberExempt && isSubscriber) || (isVIPExempt && isVIP)

    companion object {
        // No verification mode and no exemptions.
        val DEFAULT = ChatVerificationOptions(VerificationMode.None, VerificationMode.None, false, false, false)
    }
}
