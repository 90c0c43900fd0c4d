/*
 * Fills the section adapter for the social links editor and exposes clicks from its rows as one
 * Flowable of events. setItems rebuilds everything on each call: a section of link rows, then a
 * single-item footer. The footer's add button is enabled only while fewer than TOTAL_BUTTON_LIMIT
 * links exist. Rows and footer all push into the same dispatcher that listEventObserver exposes.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.profile.SocialMediaLink

class SocialLinksListAdapterBinder @Inject constructor(
    private val context: Context,
    val adapter: TwitchSectionAdapter) {

    private val eventDispatcher = EventDispatcher<SocialLinksListEvent>()


    companion object {
        private const val CONTENT_SECTION_SOCIAL_LINKS = "social_links"
        private const val TOTAL_BUTTON_LIMIT = 5
    }

    fun listEventObserver(): Flowable<SocialLinksListEvent> {
        return eventDispatcher.eventObserver()
    }

    fun setItems(items: List<SocialMediaLink>) {
        // Clearing first keeps repeated calls from stacking duplicate sections.
        adapter.clearSections()

        adapter.addContentSection(CONTENT_SECTION_SOCIAL_LINKS,
            items.map { item -> SocialLinkAdapterItem(context, item, eventDispatcher) },
            HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW)
        )

        adapter.addSection(ContentAdapterSection(
            HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW),
            mutableListOf(SocialLinksBottomSection(eventDispatcher, items.size < TOTAL_BUTTON_LIMIT)),
            SpanCountStrategy.ConstantItemCount(1)
        ))
    }

    sealed class SocialLinksListEvent {
        data class EditLink(val socialLink: SocialMediaLink) : SocialLinksListEvent()
        object AddLink : SocialLinksListEvent()
    }
}
