/*
 * Wraps the shared verticals API for esports, fetching either the landing directory or one
 * category's sub-directory as an Rx Single of the directory response model.
 */
package tv.twitch.android.feature.esports.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.IVerticalsApi
import tv.twitch.android.shared.api.pub.VerticalDirectoryResponseModel

class EsportsApi @Inject constructor(private val verticalsApi: IVerticalsApi) {
    fun getVerticalDirectory(): Single<VerticalDirectoryResponseModel> {
        return verticalsApi.getEsportsDirectory()
    }

    fun getVerticalSubDirectory(categoryId: String): Single<VerticalDirectoryResponseModel> {
        return verticalsApi.getEsportsSubdirectory(categoryId)
    }
}
