/*
 * Describes clicks on esports elements that are not content items: a section title or a show-all
 * control. EsportsTracker reads the component, section, shelf type and game name of each click to
 * build its item_click properties.
 */
package tv.twitch.android.feature.esports.tracker

import tv.twitch.android.models.esports.EsportsTrackingSection
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.verticals.tracker.VerticalTracker

sealed class NonContentNodeClick {
    abstract val component: VerticalTracker.ItemClickComponent
    abstract val section: EsportsTrackingSection
    abstract val shelfType: ShelfType?
    abstract val gameName: String?

    data class SectionTitleClick(
        override val component: VerticalTracker.ItemClickComponent = VerticalTracker.ItemClickComponent.SectionTitle,
        override val section: EsportsTrackingSection = EsportsTrackingSection.GameSpecific,
        override val shelfType: ShelfType? = null,
        override val gameName: String
    ) : NonContentNodeClick()

    /**
     * Unlike a section title click, a show-all click must be given its section. Shelf type and
     * game name default to null, which drops content_type and reports a null category.
     */
    data class ShowAllClick(
        override val component: VerticalTracker.ItemClickComponent = VerticalTracker.ItemClickComponent.ShowAll,
        override val section: EsportsTrackingSection,
        override val shelfType: ShelfType? = null,
        override val gameName: String? = null
    ) : NonContentNodeClick()
}
