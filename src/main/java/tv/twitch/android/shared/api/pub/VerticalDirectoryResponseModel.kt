/*
 * Models a directory response as either a top-level directory or a sub-directory. Both variants
 * supply their shelf groups through the abstract property, so isEmpty works the same on either
 * one. A sub-directory also carries a content-context list. isEmpty is computed again on every
 * read rather than stored.
 */
package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.DiscoveryShelfTitleToken

sealed class VerticalDirectoryResponseModel {
    abstract val shelfGroups: List<VerticalShelfGroup>

    val isEmpty: Boolean get() = shelfGroups.isEmpty()

    data class TopLevelDirectory(
        val id: String,
        override val shelfGroups: List<VerticalShelfGroup>,
        val title: List<DiscoveryShelfTitleToken>,
        val subtitle: List<DiscoveryShelfTitleToken>,
        val trackingId: String,
    ) : VerticalDirectoryResponseModel()

    data class SubDirectory(
        val id: String,
        override val shelfGroups: List<VerticalShelfGroup>,
        val title: List<DiscoveryShelfTitleToken>,
        val subtitle: List<DiscoveryShelfTitleToken>,
        val trackingId: String,
        val contentContextList: List<ContentContext>,
    ) : VerticalDirectoryResponseModel()
}
