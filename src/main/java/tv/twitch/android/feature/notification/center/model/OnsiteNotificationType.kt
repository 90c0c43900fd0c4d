/*
 * Maps the lowercase type strings carried by notifications to enum constants. Lookup is an exact,
 * case-sensitive match, so "HotClip" or an unlisted string yields null.
 */
package tv.twitch.android.feature.notification.center.model

enum class OnsiteNotificationType(private val text: String) {
    AffiliateInvite("affiliateinvite"),
    CommunityGuidelinesChange("communityguidelineschange"),
    DropsAvailable("dropsavailable"),
    HotClip("hotclip"),
    HotClipFollower("hotclipfollower"),
    SmartAnnouncement("smartannouncement"),
    SubGiftReceived("subgiftreceived"),
    VodUpload("vodupload"),
    VodComment("vodcomment"),
    VodCommentMod("vodcommentmod"),
    VodCommentReply("vodcommentreply");

    companion object {
        @JvmStatic
        fun fromString(text: String): OnsiteNotificationType? {
            // This is a linear scan over all constants, and the first match wins.
            return values().firstOrNull { it.text == text }
        }
    }
}
