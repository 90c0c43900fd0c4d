/*
 * Coordinates following channels and games for the logged-in user. Channel follows use Rx calls on
 * the follow API plus pubsub events, while game follows use callback listeners and an in-memory
 * per-game state cache. The cache changes only through updateGameFollowingState, which drops
 * updates for any other username and notifies registered listeners only on a real change. Game
 * requests first mark the game UPDATING, and the API callbacks then settle it. Follow actions also
 * record analytics and a last-change timestamp, and channel actions update app indexing.
 */
package tv.twitch.android.shared.follow.button

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.FollowUserErrorCode
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.shared.api.pub.follow.FollowUserResponse
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.api.pub.follow.IsFollowGameListener
import tv.twitch.android.shared.api.pub.follow.SetFollowGameStateListener
import tv.twitch.android.shared.app.indexing.AppIndexingApi
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.mainThread

@Singleton
class FollowsManager @Inject constructor(
    private val followingTracker: FollowingTracker,
    private val followApi: IFollowApi,
    private val toastUtil: ToastUtil,
    private val appIndexingApi: AppIndexingApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val followPubSubClient: FollowPubSubClient,
) {
    /**
     * Wall-clock millis of the last successful channel follow or unfollow, and 0 until one
     * happens; it can be read from outside but is written only here.
     */
    var lastFollowedChannelStateChangedTime: Long = 0
        private set
    /**
     * Set when a game follow or unfollow request is sent, before its outcome is known.
     */
    private var lastFollowedGameStateChangedTime: Long = 0
    private val followingGameListeners = HashSet<FollowingGameListener>()
    /**
     * Keyed by game name, not id; a missing key is treated as UNKNOWN.
     */
    private val gameFollowingStates = HashMap<String, FollowingState>()
    /**
     * Result handler for getIsFollowingGame. Success maps the boolean to FOLLOWED or NOT_FOLLOWED,
     * and an error resets the game to UNKNOWN so the next getGameFollowingState call queries
     * again.
     */
    private val isFollowGameListener = object : IsFollowGameListener {
        override fun onSuccess(username: String, gameName: String, isFollowingGame: Boolean) {
            val newState = if (isFollowingGame) {
                FollowingState.FOLLOWED
            } else {
                FollowingState.NOT_FOLLOWED
            }
            updateGameFollowingState(gameName, username, newState)
        }

        override fun onError(username: String, gameName: String, errorResponse: ErrorResponse) {
            updateGameFollowingState(gameName, username, FollowingState.UNKNOWN)
        }
    }

    /**
     * Falls back to an empty string when no username is available, so the calls below always pass
     * a non-null login.
     */
    private val loggedInUsername: String
        get() = twitchAccountManager.getUsername() ?: ""

    /**
     * Returns an empty stream when logged out, since the topic is keyed by the user id. Otherwise
     * it keeps only events for channelId and emits their follow flag.
     */
    fun getFollowPubSubEventsForChannel(channelId: String): Flowable<Boolean> {
        return if (twitchAccountManager.isLoggedIn) {
            followPubSubClient.getFollowPubSubEvents()
                .filter { it.channelId == channelId }
                .map { it.isFollowing }
        } else {
            Flowable.empty()
        }
    }

    fun getFollowPubSubEvents(): Flowable<ChannelFollowPubSubEvent> {
        return if (twitchAccountManager.isLoggedIn) {
            followPubSubClient.getFollowPubSubEvents()
        } else {
            Flowable.empty()
        }
    }

    /**
     * Clears only the game cache; listeners and timestamps are kept.
     */
    fun logout() {
        gameFollowingStates.clear()
    }

    fun registerFollowingGameListener(listener: FollowingGameListener) {
        followingGameListeners.add(listener)
    }

    fun deregisterFollowingGameListener(listener: FollowingGameListener) {
        followingGameListeners.remove(listener)
    }

    private fun updateGameFollowingState(gameName: String, username: String?, newState: FollowingState) {
        // Updates for a null username or for any user other than the current one are dropped, so
        // callbacks from a previous account cannot change the cache.
        if (username != null && loggedInUsername == username) {
            // Example: with no entry for a game, previousState is UNKNOWN, so an UNKNOWN update is
            // ignored, while UPDATING is stored and broadcast.
            val previousState = if (gameFollowingStates.containsKey(gameName))
                gameFollowingStates[gameName]
            else
                FollowingState.UNKNOWN
            // only send off notifications if we've done a game follow state update
            if (newState != previousState) {
                gameFollowingStates[gameName] = newState
                for (listener in followingGameListeners) {
                    listener.onFollowingGameStateChanged(gameName, newState)
                }
            }
        }
    }

    fun getGameFollowingState(game: String): FollowingState? {
        // Starts a lookup only when logged in and the game is missing or UNKNOWN. Any other cached
        // state is returned as it is.
        if (twitchAccountManager.isLoggedIn &&
            (!gameFollowingStates.containsKey(game) || gameFollowingStates[game] == FollowingState.UNKNOWN)
        ) {
            // Marking UPDATING first keeps repeated calls from sending duplicate lookups while one
            // is pending.
            updateGameFollowingState(game, loggedInUsername, FollowingState.UPDATING)
            followApi.getIsFollowingGame(loggedInUsername, game, isFollowGameListener)
        }
        // May be null when logged out with nothing cached. Right after a lookup starts it is
        // UPDATING, and the real value arrives later through the callback and the listeners.
        return gameFollowingStates[game]
    }

    private fun updateLastChannelFollowTime() {
        lastFollowedChannelStateChangedTime = System.currentTimeMillis()
    }

    private fun updateLastGameFollowTime() {
        lastFollowedGameStateChangedTime = System.currentTimeMillis()
    }

    fun followChannel(
        properties: FollowProperties,
        enableNotifications: Boolean
    ): Single<FollowUserResponse> {
        // doOnSuccess fires for every emitted response, FollowUserResponse.Error included, so
        // notifyChannelFollowed runs whenever the request completes without an Rx error.
        return followApi
            .followChannel(properties.channelId.toString(), enableNotifications)
            .doOnSuccess {
                notifyChannelFollowed(properties)
            }
    }

    fun followChannelOrShowErrorToast(
        properties: FollowProperties,
        enableNotifications: Boolean = true
    ): Maybe<Boolean> {
        // Toasts run on the main thread. An Error response shows its code's toast and then
        // completes empty, a thrown error shows the UNKNOWN toast and still propagates, and only
        // Success emits its notificationsEnabled flag.
        return followChannel(properties, enableNotifications)
            .mainThread()
            .doOnSuccess {
                if (it is FollowUserResponse.Error) {
                    showFollowErrorToast(it.errorCode)
                }
            }
            .doOnError {
                showFollowErrorToast(FollowUserErrorCode.UNKNOWN)
            }.filter {
                it is FollowUserResponse.Success
            }.map {
                (it as FollowUserResponse.Success).notificationsEnabled
            }
    }

    fun showFollowErrorToast(errorCode: FollowUserErrorCode) {
        // FORBIDDEN gets the rate-limit message, while TOO_MANY_FOLLOWS and UNKNOWN share the
        // generic one.
        val errorStringResId = when (errorCode) {
            FollowUserErrorCode.FORBIDDEN -> R.string.follow_error_rate_limit
            FollowUserErrorCode.TOO_MANY_FOLLOWS, FollowUserErrorCode.UNKNOWN -> R.string.follow_error_other
        }
        toastUtil.showToast(errorStringResId)
    }

    /**
     * Runs tracking, the timestamp update and app indexing; followChannel calls it after each
     * response.
     */
    fun notifyChannelFollowed(properties: FollowProperties) {
        followingTracker.followChannel(properties)
        updateLastChannelFollowTime()
        appIndexingApi.addChannelToIndex(
            properties.channelName,
            properties.displayName
        )
    }

    /**
     * On success, whatever Boolean is emitted, tracks the unfollow, updates the timestamp and
     * removes the channel from app indexing.
     */
    fun unfollowChannel(properties: FollowProperties): Single<Boolean> {
        return followApi
            .unfollowChannel(properties.channelId.toString())
            .doOnSuccess {
                followingTracker.unfollowChannel(properties)
                updateLastChannelFollowTime()
                appIndexingApi.removeChannelFromIndex(properties.channelName)
            }

    }

    fun followGame(game: String, gameId: Long, location: FollowLocation, showFollowToast: Boolean = true) {
        // Reading the state may itself start a lookup and leave the game UPDATING.
        val followingState = getGameFollowingState(game)
        // Only FOLLOWED and DISABLED block the request; UPDATING, NOT_FOLLOWED, UNKNOWN or null
        // still send the follow.
        if (followingState != FollowingState.FOLLOWED && followingState != FollowingState.DISABLED) {
            updateGameFollowingState(game, loggedInUsername, FollowingState.UPDATING)
            followApi.followGame(
                loggedInUsername,
                game,
                gameId,
                SetFollowGameStateListenerImpl(showFollowToast)
            )
            // Tracking and the timestamp happen as soon as the request is sent, before the
            // callback reports the result.
            followingTracker.followGame(game, location, loggedInUsername)
            updateLastGameFollowTime()
        }
    }

    fun unfollowGame(game: String, gameId: Long, location: FollowLocation, showFollowToast: Boolean = true) {
        // Reads the cache directly and triggers no lookup, so only a game already cached as
        // FOLLOWED can be unfollowed.
        if (gameFollowingStates[game] == FollowingState.FOLLOWED) {
            updateGameFollowingState(game, loggedInUsername, FollowingState.UPDATING)
            followApi.unfollowGame(
                loggedInUsername,
                game,
                gameId,
                SetFollowGameStateListenerImpl(showFollowToast)
            )
            followingTracker.unfollowGame(game, location, loggedInUsername)
            updateLastGameFollowTime()
        }
    }

    fun getFollowStatusObservable(channelName: String, channelId: String): Observable<Boolean> {
        // The one-shot API state is emitted first, then live pubsub changes for this channel
        // follow; when logged out only the initial state is emitted.
        return getFollowPubSubEventsForChannel(channelId).startWith(
            followApi.getChannelFollowState(channelName)
                .map { it.isFollowing }.toFlowable()
        )
            .toObservable()
    }

    /**
     * Callbacks update the outer cache and show toasts. showFollowToast gates only the success
     * toast, and errors always show the network error toast.
     */
    private inner class SetFollowGameStateListenerImpl(
        private val showFollowToast: Boolean
    ) : SetFollowGameStateListener {

        override fun onSuccess(username: String, gameName: String, isFollowing: Boolean) {
            // Stores the confirmed result of the request as the new cached state.
            val previousState = if (isFollowing) {
                FollowingState.FOLLOWED
            } else {
                FollowingState.NOT_FOLLOWED
            }
            updateGameFollowingState(gameName, username, previousState)
            if (showFollowToast) {
                if (isFollowing) {
                    toastUtil.showToast(R.string.followed)
                } else {
                    toastUtil.showToast(R.string.unfollowed)
                }
            }
        }

        override fun onError(username: String, gameName: String, isFollowing: Boolean, errorResponse: ErrorResponse) {
            val previousState = if (isFollowing) {
                //if the follow failed, the game is not followed
                FollowingState.NOT_FOLLOWED
            } else {
                //if the unfollow failed, the game is still followed
                FollowingState.FOLLOWED
            }
            // Replaces the UPDATING entry with the state that held before the failed request.
            updateGameFollowingState(gameName, username, previousState)
            toastUtil.showToast(R.string.network_error)
        }
    }
}
