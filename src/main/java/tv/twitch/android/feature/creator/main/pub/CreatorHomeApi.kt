/*
 * Declares one call that fetches a user's offline banner as an RxJava Single.
 */
package tv.twitch.android.feature.creator.main.pub

import io.reactivex.Single
import tv.twitch.android.models.OfflineBannerResponse

interface CreatorHomeApi {
    fun getOfflineBannerUrlForUser(userId: String): Single<OfflineBannerResponse>
}
