/*
 * Inflates the category card and fills it from a GameModel: box art, display name, a styled viewer
 * and follower subtitle, and a tag row whose taps go to the supplied callback. The subtitle shows
 * each count abbreviated and in bold, followed by its pluralized label, with a bold separator
 * between the two counts.
 */
package tv.twitch.android.feature.category.header

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.category.R
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

class CategoryHeaderViewDelegate private constructor(context: Context, view: View) : BaseViewDelegate(context, view) {
    private val boxArt: AspectRatioMaintainingNetworkImageWidget = view.findViewById(R.id.box_art)
    private val categoryDisplayName: TextView = view.findViewById(R.id.category_name)
    private val followerViewersCount: TextView = view.findViewById(R.id.follower_viewer_count_text)
    private val tagsContainer: ViewGroup = view.findViewById(R.id.tags_container)
    /**
     * Assigned in the init block, which runs after the view lookups above, so tagsContainer
     * already exists when the row is built.
     */
    private val tagsViewDelegate: TagRowViewDelegate

    /**
     * Inflates without attaching to root; root only supplies the layout params.
     */
    constructor(context: Context, root: ViewGroup?) : this(context, LayoutInflater.from(context).inflate(R.layout.category_card, root, false)) {}

    /**
     * The callback may be null and is passed unchanged to the tag row.
     */
    fun bindGameModel(gameModel: GameModel, function: ((CuratedTag) -> Unit)?) {
        boxArt.setImageURL(gameModel.boxArtUrl)
        categoryDisplayName.text = gameModel.displayName
        followerViewersCount.text = createFollowerAndViewerCountSubtitle(gameModel)
        tagsViewDelegate.bind(gameModel.tags, function)
    }

    private fun createFollowerAndViewerCountSubtitle(model: GameModel): Spanned {
        val subtitle: SpannableStringBuilder = SpannableStringBuilder()
        val viewersCount = model.viewersCount
        val followersCount = model.followersCount
        // Bold covers only the appended number. SPAN_INCLUSIVE_EXCLUSIVE keeps text appended later
        // from extending the span.
        subtitle.append(NumberFormatUtil.api24PlusLocalizedAbbreviation(viewersCount.toLong()), StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The raw count selects the plural form of the label, while the number itself is already
        // shown in bold before it. For example, a count of 1 selects the singular label.
        subtitle.append(context.resources.getQuantityString(tv.twitch.android.core.strings.R.plurals.num_viewers, viewersCount, ""))
        subtitle.append(" · ", StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.append(NumberFormatUtil.api24PlusLocalizedAbbreviation(followersCount.toLong()), StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.append(context.resources.getQuantityString(tv.twitch.android.core.strings.R.plurals.number_followers_cap, followersCount, ""))
        // Returns an immutable copy of the built text.
        return SpannedString(subtitle)
    }

    init {
        tagsViewDelegate = TagRowViewDelegate(context, tagsContainer)
    }
}
