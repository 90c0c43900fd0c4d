/*
 * Claims a moment by id, emitting the resulting moment model.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Single

import tv.twitch.android.models.CommunityMomentModel

interface CommunityMomentsApi {

    fun claimMoment(momentId: String): Single<CommunityMomentModel>
}
