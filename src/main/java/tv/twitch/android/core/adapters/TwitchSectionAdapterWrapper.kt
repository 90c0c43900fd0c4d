package tv.twitch.android.core.adapters

/**
 * Hands a [TwitchSectionAdapter] to the code that binds data into it.
 */
open class TwitchSectionAdapterWrapper(val adapter: TwitchSectionAdapter) {
    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }
}
