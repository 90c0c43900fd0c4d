/*
 * Builds the localized viewer-count label shown on game cards.
 */
package tv.twitch.android.shared.ui.cards.game

import android.content.Context
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.util.NumberFormatUtil

fun GameModelBase.getFormattedViewerCount(context: Context): String {
    // The raw count picks the plural form, while only the number shown is abbreviated.
    return context.resources.getQuantityString(R.plurals.num_viewers, this.viewersCount, NumberFormatUtil.api24PlusLocalizedAbbreviation(this.viewersCount.toLong()))
}
