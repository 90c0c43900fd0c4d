/*
 * Computes a header height from an app bar layout and a given offset.
 */
package tv.twitch.android.shared.filterable.content

import com.google.android.material.appbar.AppBarLayout

interface FilterableHeaderDimenProvider {
    fun getHeight(appBarLayout: AppBarLayout, offset: Int): Int
}
