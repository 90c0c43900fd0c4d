package tv.twitch.android.shared.api.pub.drops

import io.reactivex.Single

interface DropsMutator {
    /** Claims the earned drop; emits the change to the user's items. */
    fun claimDrop(dropInstanceId: String): Single<DropItemChange>
}
