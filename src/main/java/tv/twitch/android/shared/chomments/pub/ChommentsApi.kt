/*
 * Declares fetching up to a given number of chomments for a channel as a Single, and deleting one
 * of them as a Completable.
 */
package tv.twitch.android.shared.chomments.pub

import io.reactivex.Completable
import io.reactivex.Single

import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.models.chomments.ChommentResponse

interface ChommentsApi {
    fun getChomments(channelId: String, limit: Int): Single<ChommentResponse>
    fun deleteChomment(chomment: ChommentModel): Completable
}
