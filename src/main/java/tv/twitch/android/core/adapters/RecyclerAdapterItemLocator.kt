/*
 * Declares lookups of adapter items by position, either of which may return null.
 */
package tv.twitch.android.core.adapters

interface RecyclerAdapterItemLocator {
    fun getItemAtPosition(position: Int): RecyclerAdapterItem?
    fun getContentItemAtPosition(position: Int): RecyclerAdapterItem?
}
