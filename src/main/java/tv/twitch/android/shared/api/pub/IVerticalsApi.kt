package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import kotlin.jvm.functions.Function3
import tv.twitch.android.models.NavTag

/**
 * The navTagProvider maps a node type and two flags to a NavTag, and may return null.
 */
interface IVerticalsApi {

    /**
     * Requests directory model object
     * @param category: String argument for filtering content
     */
    fun getVerticalDirectory(
        category: String,
        navTagProvider: Function3<ContentNodeType, Boolean, Boolean, NavTag?>
    ): Single<VerticalDirectoryResponseModel>

    /**
     * The esports calls take no navTagProvider, unlike getVerticalDirectory.
     */
    fun getEsportsDirectory(): Single<VerticalDirectoryResponseModel>

    fun getEsportsSubdirectory(subdirectory: String): Single<VerticalDirectoryResponseModel>
}
