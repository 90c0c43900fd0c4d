package tv.twitch.android.shared.ui.elements.list

/**
 * Tells a list which adapter positions are headers, which take up a whole row.
 */
fun interface IsHeaderDelegate {
    fun isHeaderAtIndex(index: Int): Boolean
}
