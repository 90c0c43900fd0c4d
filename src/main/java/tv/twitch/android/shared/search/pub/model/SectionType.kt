/*
 * Lists search sections, each with its tracking name.
 */
package tv.twitch.android.shared.search.pub.model

enum class SectionType(val trackingSectionName: String) {
    Top("top"),
    Channel("channels"),
    Category("categories"),
    Video("videos")
}
