/*
 * Groups dynamic content items of any type under an id and a style, with an optional section type.
 */
package tv.twitch.android.models

data class DynamicContentSection(val id: String,
                                 val sectionType: DynamicContentSectionType?,
                                 val sectionStyle: DynamicContentSectionStyle,
                                 val items: List<DynamicContentItem<*>>)
