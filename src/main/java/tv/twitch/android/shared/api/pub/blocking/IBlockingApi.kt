package tv.twitch.android.shared.api.pub.blocking

import io.reactivex.Completable
import io.reactivex.Single

interface IBlockingApi {
    fun unblockUser(blockedUserId: String): Completable

    /**
     * Blocking takes the reason picked (if any) with the blocked id, while unblockUser takes only the blocked id.
     */
    fun blockUser(reason: String?, blockeeUserId: String, ctx: BlockContext): Completable

    fun getBlockedUsers(): Single<List<String>>
}
