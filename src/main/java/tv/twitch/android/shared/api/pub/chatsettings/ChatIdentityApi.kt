package tv.twitch.android.shared.api.pub.chatsettings

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.chat.BadgeModel

/**
 * The user's chat identity in a channel and the choices that shape it.
 */
interface ChatIdentityApi {
    fun getChatIdentity(channelId: String): Single<ChatIdentityModel>

    fun getIdentityPreview(channelId: String): Single<ChatIdentityPreviewSettings>

    fun selectGlobalBadge(badge: BadgeModel): Completable

    fun deselectGlobalBadge(): Completable

    fun selectChannelBadge(channelId: String, badge: BadgeModel): Completable

    fun deselectChannelBadge(channelId: String): Completable

    /** Emits the name colour the server stored. */
    fun updateNameColor(color: String): Single<String>

    /** Emits whether the sub badge flair is now hidden. */
    fun updateSubFlairHidden(hidden: Boolean): Single<Boolean>
}
