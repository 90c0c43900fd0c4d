/*
 * Fills a sectioned adapter with a channel's subscriber emotes. create wires a single
 * SubscriptionInfoSection into a new TwitchSectionAdapter wrapped by TwitchSectionAdapterWrapper.
 * bindChannelInfo sets that section's two labels and replaces its items with one
 * SubEmoteAdapterItem per filtered emote.
 */
package tv.twitch.android.shared.subscriptions.web

import android.content.Context
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.adapters.UniqueArrayList
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.subscriptions.models.web.ChannelInfoModel

class SubEmotesAdapterBinder(
    private val mContext: Context,
    private val mSection: SubscriptionInfoSection,
    private val mAdapterWrapper: TwitchSectionAdapterWrapper
) {

    /**
     * Read from the wrapper on every access, not cached.
     */
    val adapter: TwitchSectionAdapter
        get() = mAdapterWrapper.adapter

    fun bindChannelInfo(channelDisplayName: String, channelInfoModel: ChannelInfoModel) {
        val emotes = channelInfoModel.filteredEmotes
        // The count both selects the plural form and fills the number into the description. For
        // example, 3 filtered emotes give the plural text formatted with 3.
        val quantity = emotes.size
        mSection.setLabels(
                mContext.resources.getString(R.string.support_and_get_sweet_benefits, channelDisplayName),
                mContext.resources.getQuantityString(R.plurals.subscribe_benefits_description, quantity, quantity)
        )
        mSection.setAdapterItems(emotes.map { SubEmoteAdapterItem(mContext, it) })
    }

    companion object {
        fun create(context: Context): SubEmotesAdapterBinder {
            val adapter = TwitchSectionAdapter()
            val section = SubscriptionInfoSection(UniqueArrayList())
            adapter.addSection(section)

            val adapterWrapper = TwitchSectionAdapterWrapper(adapter)
            return SubEmotesAdapterBinder(context, section, adapterWrapper)
        }
    }
}
