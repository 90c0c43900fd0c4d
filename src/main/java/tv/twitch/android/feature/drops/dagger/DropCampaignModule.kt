/*
 * Dagger bindings for the two drop campaign screens: each fragment's argument Bundle is bound
 * under its own name, and the campaign id or the campaign list is then read from that Bundle under
 * a private key.
 */
package tv.twitch.android.feature.drops.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.drops.campaign.details.DropCampaignFragment
import tv.twitch.android.feature.drops.campaign.gameCampaigns.GameCampaignsFragment
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel

/**
 * The campaign screens' arguments: a campaign's details are opened with its id, a game's campaigns
 * with the campaigns themselves (the keys InventoryRouterImpl and AvailableCampaignsPresenter
 * write).
 */
@Module
class DropCampaignModule {

    /**
     * requireArguments throws if the fragment was created without arguments, so injection fails at
     * once.
     */
    @Provides
    @Named(CAMPAIGN_BUNDLE)
    fun provideCampaignBundle(fragment: DropCampaignFragment): Bundle = fragment.requireArguments()

    /**
     * A missing or null id throws IllegalArgumentException with this message during injection,
     * rather than yielding an empty id.
     */
    @Provides
    @Named(CAMPAIGN_ID)
    fun provideCampaignId(@Named(CAMPAIGN_BUNDLE) bundle: Bundle): String =
        requireNotNull(bundle.getString(CAMPAIGN_ID_KEY)) { "DropCampaignFragment opened without a campaign id" }

    @Provides
    @Named(GAME_CAMPAIGN_BUNDLE)
    fun provideGameCampaignBundle(fragment: GameCampaignsFragment): Bundle = fragment.requireArguments()

    /**
     * Provides the campaign list, not an id; a missing key gives an empty list instead of an
     * error.
     */
    @Provides
    @Named(GAME_CAMPAIGNS)
    fun provideGameCampaignId(@Named(GAME_CAMPAIGN_BUNDLE) bundle: Bundle): List<UserDropCampaignModel> {
        // Silences the deprecation warning on the untyped getParcelableArrayList(String) overload.
        @Suppress("DEPRECATION")
        return bundle.getParcelableArrayList<UserDropCampaignModel>(GAME_CAMPAIGNS_KEY).orEmpty()
    }

    companion object {
        const val CAMPAIGN_BUNDLE = "DropCampaignBundle"
        const val CAMPAIGN_ID = "DropCampaignId"
        const val GAME_CAMPAIGN_BUNDLE = "GameCampaignBundle"
        const val GAME_CAMPAIGNS = "GameCampaigns"
        private const val CAMPAIGN_ID_KEY = "stringDropCampaignId"
        private const val GAME_CAMPAIGNS_KEY = "parcelableGameCampaigns"
    }
}
