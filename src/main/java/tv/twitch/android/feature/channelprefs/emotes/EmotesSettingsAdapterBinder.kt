package tv.twitch.android.feature.channelprefs.emotes

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.models.emotes.ChannelPrefsEmotesModel
import tv.twitch.android.models.emotes.EmoteModifierBackgroundTheme
import tv.twitch.android.models.emotes.EmoteTierModel
import tv.twitch.android.models.emotes.UserEmoteSubscriptionProductsModel
import tv.twitch.android.models.subscriptions.SubscriptionProductTier

class EmotesSettingsAdapterBinder @Inject constructor(private val context: Context,
                                                      private val adapter: TwitchSectionAdapter) {

    companion object

    /**
     * Sections will contain different types of items
     *
     * Subscriptions emotes section:
     * ----------------------------
     * |[]  []  []  []  []  []... |
     * ---------------------------
     * |[] |
     * -----
     *
     */
    fun bindItems(emoteModel: ChannelPrefsEmotesModel) {
        // All sections are cleared first, so calling bindItems again replaces the earlier content
        // instead of appending to it.
        adapter.removeAllSections()
        val userEmoteSubscriptionProductsModel = emoteModel.userEmoteSubscriptionProductsModel
        // A missing unlock model counts as zero unlocked emotes. Tier 1 then gets no placeholders,
        // or a negative count that adds none.
        val emotesUnlockedCount = emoteModel.emotesUnlockModel?.currentEmotesUnlocked ?: 0

        val emoteTierList = userEmoteSubscriptionProductsModel.emotes

        /* Subscription emotes section */
        emoteTierList.forEach { emoteModel ->
            val emotesCountForTier = emoteModel.emotes.size
            val tier = emoteModel.tier
            val emotesSettingsAdapterSection = EmotesSettingsAdapterSection(tier, emotesCountForTier, emotesUnlockedCount,
                    userEmoteSubscriptionProductsModel.isPartner, context)
            // Example: tier 1 with 7 unlocked and 4 emotes gives 3 empty slots. If the emotes
            // outnumber the slots the result is negative and the loop below adds nothing.
            val numberOfEmptyEmoteViewHolders = getNumEmptyEmoteDisplays(emotesUnlockedCount, emotesCountForTier, userEmoteSubscriptionProductsModel, tier)
            val subscriptionEmotesList = emptyList<EmoteSettingsAdapterItem>().toMutableList()

            // Add a emote item to the section for each of the subscription emotes for this tier
            emoteModel.emotes.forEach { emote ->
                subscriptionEmotesList.add(EmoteSettingsAdapterItem(context, emote))
            }

            // Real emotes are set before placeholders are appended, so empty slots always come
            // after the filled ones.
            emotesSettingsAdapterSection.setAdapterItems(subscriptionEmotesList)

            // Now add any remaining empty emote viewholders
            for (i in 0 until numberOfEmptyEmoteViewHolders) {
                emotesSettingsAdapterSection.add(EmoteSettingsEmptyAdapterItem())
            }

            // Each tier's emote section is added before its modifier section, so tiers appear in
            // the model's order.
            adapter.addSection(emotesSettingsAdapterSection)

            /* Modifiers for subscription emotes section */
            if (userEmoteSubscriptionProductsModel.isPartner) {
                val modifiersCountForTier = emoteModel.emoteModifiers.size
                val numberOfEmptyModifierSlots = getNumEmptyModifierSlots(modifiersCountForTier, tier)
                adapter.addSection(this.getEmoteSettingsModifierAdapterSection(tier, modifiersCountForTier, context, numberOfEmptyModifierSlots, emoteModel))
            }
        }
    }

    private fun getEmoteSettingsModifierAdapterSection(tier: SubscriptionProductTier,
                                                       modifiersCountForTier: Int,
                                                       context: Context,
                                                       numberOfEmptyModifierSlots: Int,
                                                       emoteModel: EmoteTierModel
    ): EmotesSettingsModifierAdapterSection {
        // If we are in night mode use the dark modifier icons, otherwise use the light ones
        val modifierTheme = if (ThemeManager.isNightModeEnabled(context)) EmoteModifierBackgroundTheme.DarkMode else EmoteModifierBackgroundTheme.LightMode

        val emoteSettingsModifierAdapterSection = EmotesSettingsModifierAdapterSection(tier,
                modifiersCountForTier, context)

        // Add all the modifier emote models for this tier
        emoteSettingsModifierAdapterSection.setAdapterItems(emoteModel.emoteModifiers.map {
            EmoteSettingsModifierItem(context, modifierTheme, it.modifier.getImageUrl())
        })

        // Add any extra empty modifier viewholders for this tier
        for (i in 0 until numberOfEmptyModifierSlots) {
            // Add placeholder items for missing modifier slots
            emoteSettingsModifierAdapterSection.add(EmoteSettingsEmptyAdapterItem())
        }

        return emoteSettingsModifierAdapterSection
    }

    private fun getNumEmptyModifierSlots(modifiersCountForTier: Int, tier: SubscriptionProductTier): Int {
        // Tier 2 allows one modifier slot and tier 3 two; other tiers get no placeholders.
        // Example: tier 3 with one modifier gives one placeholder. A count above the limit goes
        // negative and adds nothing.
        val numberOfEmptyModifierSlots = when (tier) {
            SubscriptionProductTier.TIER_1 -> 0
            SubscriptionProductTier.TIER_2 -> 1 - modifiersCountForTier
            SubscriptionProductTier.TIER_3 -> 2 - modifiersCountForTier
            SubscriptionProductTier.UNKNOWN -> 0
            SubscriptionProductTier.CUSTOM -> 0
        }

        return numberOfEmptyModifierSlots
    }

    /**
     * Calculates how many empty emote display viewholders need to be added to a subscription emote adapter section.
     * For tier 2/3 partners have 5 slots and non partners have 1, minus the number of emotes for the current tier.
     * For tier 1 it is the number of unlocked emotes minus the number of emotes for the current tier.
     * Unknown and custom tiers get no empty viewholders.
     */
    @Suppress("ComplexMethod")
    private fun getNumEmptyEmoteDisplays(emotesUnlocked: Int, emotesForTier: Int, emoteSubscriptionProductsModel: UserEmoteSubscriptionProductsModel, tier: SubscriptionProductTier): Int {
        // Example: a partner's tier 2 with 3 emotes leaves 2 empty slots, and a non-partner's tier
        // 3 with 1 emote leaves 0.
        return when (tier) {
            SubscriptionProductTier.TIER_1 -> emotesUnlocked - emotesForTier
            SubscriptionProductTier.TIER_2 -> (if (emoteSubscriptionProductsModel.isPartner) 5 else 1) - emotesForTier
            SubscriptionProductTier.TIER_3 -> (if (emoteSubscriptionProductsModel.isPartner) 5 else 1) - emotesForTier
            SubscriptionProductTier.UNKNOWN -> 0
            SubscriptionProductTier.CUSTOM -> 0
        }
    }

}
