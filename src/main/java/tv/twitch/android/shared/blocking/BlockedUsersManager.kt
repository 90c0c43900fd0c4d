/*
 * Keeps an in-memory set of blocked user ids in step with the blocking API. A refresh replaces the
 * whole set, and each successful block or unblock adds or removes one id. isUserBlocked only reads
 * that set, so it answers false for everyone until a refresh or a block has completed. clear
 * empties the set and disposes any pending refresh.
 */
package tv.twitch.android.shared.blocking

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.api.pub.blocking.BlockContext
import tv.twitch.android.shared.api.pub.blocking.IBlockingApi
import tv.twitch.android.util.async

/**
 * BlockedUsersManager is responsible for maintaining the list of blocked users in memory.
 * It observes the result of network operations to IBlockingApi and update its state
 * accordingly.
 *
 * Refreshing the list of blocked users in this manager is required prior to calling isUserBlocked
 * function.
 */
@Singleton
class BlockedUsersManager @Inject constructor(
        private val blockingApi: IBlockingApi
) {

    private val blockedUserIds: MutableSet<String> = mutableSetOf()
    private val compositeDisposable = CompositeDisposable()

    fun refreshBlockedUsersList() {
        // Each call adds a new subscription, and whichever result arrives last sets the contents.
        compositeDisposable.add(blockingApi.getBlockedUsers()
                .async()
                .subscribe({
                    // Clearing before addAll replaces the set instead of merging, so ids missing
                    // from the server list drop out.
                    blockedUserIds.clear()
                    blockedUserIds.addAll(it)
                }, { t: Throwable ->
                    CrashReporterUtil.throwDebugAndLogProd(
                            t,
                            R.string.fetch_blocked_users_failed
                    )
                }))
    }

    fun blockUser(
        reason: String?,
        userId: String,
        context: BlockContext
    ): Completable {
        // Nothing runs until the caller subscribes, and the id is added only after the API call
        // completes.
        return blockingApi.blockUser(reason, userId, context)
            .doOnComplete {
                blockedUserIds.add(userId)
            }
            .doOnError {
                CrashReporterUtil.throwDebugAndLogProd(
                    it,
                    R.string.block_user_failed
                )
            }
    }

    fun unblockUser(userId: String): Completable {
        return blockingApi.unblockUser(userId)
                .doOnComplete {
                    blockedUserIds.remove(userId)
                }
                .doOnError {
                    CrashReporterUtil.throwDebugAndLogProd(
                            it,
                            R.string.unblock_user_failed
                    )
                }
    }

    fun isUserBlocked(userId: String): Boolean {
        return blockedUserIds.contains(userId)
    }

    fun clear() {
        blockedUserIds.clear()
        // Disposing the subscriptions stops an in-flight refresh from refilling the set after it
        // was emptied.
        compositeDisposable.clear()
    }
}
