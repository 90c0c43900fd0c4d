package tv.twitch.android.shared.badges

import io.reactivex.Completable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.api.pub.IChatBadgesApi

/**
 * Keeps the global chat badges (badge set and version to image url) once fetched.
 */
@Singleton
class ChatBadgeProvider @Inject constructor(private val chatBadgesApi: IChatBadgesApi) {
    private val globalBadges = ConcurrentHashMap<BadgeKey, String>()

    /**
     * Fetches the global badges and replaces the ones kept.
     */
    fun fetchGlobalBadges(): Completable {
        return chatBadgesApi.getGlobalBadges()
            .doOnSuccess { badges ->
                globalBadges.putAll(badges)
                globalBadges.keys.retainAll(badges.keys)
            }
            .ignoreElement()
    }

    /**
     * The kept global badges of the set [setId], empty before [fetchGlobalBadges] has succeeded.
     */
    fun getGlobalBadgesForSetId(setId: String): Map<BadgeKey, String> {
        return globalBadges.filterKeys { it.setId == setId }
    }
}
