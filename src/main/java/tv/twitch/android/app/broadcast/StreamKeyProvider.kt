package tv.twitch.android.app.broadcast

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Fetches the current user's stream key and shares the latest answer.
 */
interface StreamKeyProvider {
    fun updateStreamKey(): Completable

    fun observeStreamKeyResponse(): Flowable<StreamKeyResponse>
}
