/*
 * Holds a channel's latest follow status so that profile presenters can read it when they track
 * views. watchChannel must run first: it subscribes to the follows manager and feeds each status
 * into a BehaviorSubject. latestFollowStatus then hands out that status as a one-shot Single, and
 * onDestroy stops the upstream subscription.
 */
package tv.twitch.android.feature.profile

import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.util.async

/**
 * This is class is to listen to follow status changes of the specified channel.
 */
class ProfileFragmentsViewModel : ViewModel() {
    /**
     * BehaviorSubject replays its newest value, so readers that arrive after the status is known
     * get it at once instead of waiting for a change.
     */
    private val isFollowingChannelSubject = BehaviorSubject.create<Boolean>()
    private var disposable: Disposable? = null

    /**
     * firstOrError gives one value and then completes. It fails if the subject has already
     * received an error.
     */
    val latestFollowStatus: Single<Boolean>
        get() = isFollowingChannelSubject.firstOrError()

    fun watchChannel(
        followsManager: FollowsManager,
        channelInfo: ChannelInfo,
    ) {
        this.disposable = followsManager
            .getFollowStatusObservable(channelInfo.name, channelInfo.id.toString())
            .async()
            .subscribe(
                {
                    isFollowingChannelSubject.onNext(it)
                },
                {
                    // onError ends the subject for good. Later statuses are not delivered, and
                    // every later latestFollowStatus call fails with this Throwable.
                    isFollowingChannelSubject.onError(Throwable("Get channel following status failed!"))
                })
    }

    fun onDestroy() {
        // Stops the follows-manager subscription. The subject itself is neither completed nor
        // errored here.
        disposable?.dispose()
    }
}
