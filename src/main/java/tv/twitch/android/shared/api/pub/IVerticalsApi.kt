package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.NavTag

/**
 * The navTagProvider maps a node type and two flags to the NavTag its items are tracked under.
 */
interface IVerticalsApi {

    /**
     * Requests directory model object
     * @param category: String argument for filtering content
     */
    fun getVerticalDirectory(
        category: String,
        navTagProvider: (ContentNodeType, Boolean, Boolean) -> NavTag
    ): Single<VerticalDirectoryResponseModel>

    /**
     * The esports calls take no navTagProvider, unlike getVerticalDirectory.
     */
    fun getEsportsDirectory(): Single<VerticalDirectoryResponseModel>

    fun getEsportsSubdirectory(subdirectory: String): Single<VerticalDirectoryResponseModel>
}
