package tv.twitch.android.shared.profile.iconbadge

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the profile icon badges to read the user's state again, for example when a broadcast
 * starts or ends.
 */
@Singleton
class ProfileIconBadgeUpdater @Inject constructor() {
    private val updateRequests = PublishProcessor.create<Unit>()

    fun requestUpdate() {
        updateRequests.onNext(Unit)
    }

    fun observeUpdateRequests(): Flowable<Unit> = updateRequests
}
