package tv.twitch.android.search.sectioned

import tv.twitch.android.shared.search.pub.model.SectionType

/**
 * Events from section presenters, read through the factory's event dispatcher by the pager
 * presenter.
 */
sealed class SearchSectionPresenterEvent {

    /**
     * Emitted when a section is scrolled to its bottom and needs to fetch more info and paginate.
     */
    data class SectionScrolledToBottom(val type: SectionType): SearchSectionPresenterEvent()

    /**
     * Emitted when a specific tab should be selected by position.
     */
    data class ViewAll(val position: Int) : SearchSectionPresenterEvent()
}
