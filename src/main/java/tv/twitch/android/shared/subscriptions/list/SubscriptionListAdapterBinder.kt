/*
 * Builds and fills a sectioned list of subscription rows. create makes one adapter with three
 * sections, added in the order Android, gifted, other. Each section's header is configured with
 * IF_CONTENT, and all of them go to the constructor. Callers then pass model lists to the matching
 * bind method, which wraps each model in a SubscriptionBenefitRecyclerItem and appends it to that
 * section. clear empties all three sections at once.
 */
package tv.twitch.android.shared.subscriptions.list

import android.content.Context
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.UniqueArrayList
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitNodeModel

class SubscriptionListAdapterBinder(
    private val context: Context,
    private val androidSection: ContentAdapterSection,
    private val giftedSection: ContentAdapterSection,
    private val otherSection: ContentAdapterSection,
    private val adapter: TwitchSectionAdapter
) {

    fun getAdapter(): TwitchSectionAdapter = adapter

    companion object {
        fun create(context: Context): SubscriptionListAdapterBinder {
            val adapter = TwitchSectionAdapter()

            val androidSection = ContentAdapterSection(
                    HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT,
                            context.getString(string.android_subscriptions)), UniqueArrayList())
            adapter.addSection(androidSection)
            val giftedSection = ContentAdapterSection(
                    HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT,
                            context.getString(string.gifted_subscriptions)), UniqueArrayList())
            adapter.addSection(giftedSection)
            val otherSection = ContentAdapterSection(
                    HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT,
                            context.getString(string.other_subscriptions)), UniqueArrayList())
            adapter.addSection(otherSection)

            return SubscriptionListAdapterBinder(context, androidSection, giftedSection, otherSection, adapter)
        }
    }

    /**
     * Clears every section and then makes one full adapter refresh. The bind methods make no
     * notify call of their own.
     */
    fun clear() {
        androidSection.clear()
        otherSection.clear()
        giftedSection.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so rows from an earlier call stay unless clear runs first.
     */
    fun bindAndroidSubscriptions(
        subscriptions: List<SubscriptionBenefitNodeModel>,
        clickListener: (SubscriptionBenefitNodeModel) -> Unit
    ) {
        val androidItems = subscriptions.map {
            SubscriptionBenefitRecyclerItem(context, it, clickListener)
        }
        androidSection.appendItems(androidItems)
    }

    /**
     * Every model in the list gets the same click listener. An empty list appends nothing.
     */
    fun bindOtherSubscriptions(
        subscriptions: List<SubscriptionBenefitNodeModel>,
        clickListener: (SubscriptionBenefitNodeModel) -> Unit
    ) {
        val otherItems = subscriptions.map {
            SubscriptionBenefitRecyclerItem(context, it, clickListener)
        }
        otherSection.appendItems(otherItems)
    }

    /**
     * Fills the gifted section with whatever models it is given. It does not check their gift
     * flags.
     */
    fun bindGiftSubscriptions(
        subscriptions: List<SubscriptionBenefitNodeModel>,
        clickListener: (SubscriptionBenefitNodeModel) -> Unit
    ) {
        val otherItems = subscriptions.map {
            SubscriptionBenefitRecyclerItem(context, it, clickListener)
        }
        giftedSection.appendItems(otherItems)
    }
}
