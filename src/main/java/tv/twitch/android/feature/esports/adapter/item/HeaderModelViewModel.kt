/*
 * Header row data, either a plain text title or a category with game names, nullable title and
 * subtitle, and optional cover art.
 */
package tv.twitch.android.feature.esports.adapter.item

sealed class HeaderModelViewModel {
    data class TextHeaderViewModel(val title: CharSequence) : HeaderModelViewModel()

    data class CategoryHeaderViewModel(
        val categoryId: Int,
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val gameName: String,
        val gameDisplayName: String,
        val coverArtUrl: String?) : HeaderModelViewModel()
}
