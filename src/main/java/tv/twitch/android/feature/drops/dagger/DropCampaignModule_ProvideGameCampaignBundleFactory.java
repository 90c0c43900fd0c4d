/*
 * Supplies the Bundle tied to a GameCampaignsFragment. get() fetches the fragment from
 * fragmentProvider and passes it to the module's provideGameCampaignBundle. The fragment must
 * therefore be obtainable from that Provider at the moment the Bundle is requested.
 */
package tv.twitch.android.feature.drops.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.drops.campaign.gameCampaigns.GameCampaignsFragment;

public final class DropCampaignModule_ProvideGameCampaignBundleFactory implements Factory<Bundle> {
    private final Provider<GameCampaignsFragment> fragmentProvider;
    private final DropCampaignModule module;

    public DropCampaignModule_ProvideGameCampaignBundleFactory(DropCampaignModule module, Provider<GameCampaignsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provideGameCampaignBundle(this.module, this.fragmentProvider.get());
    }

    public static DropCampaignModule_ProvideGameCampaignBundleFactory create(DropCampaignModule module, Provider<GameCampaignsFragment> fragmentProvider) {
        return new DropCampaignModule_ProvideGameCampaignBundleFactory(module, fragmentProvider);
    }

    /**
     * Static entry point that skips the Provider. checkNotNullFromProvides turns a null module
     * result into a NullPointerException at this point.
     */
    public static Bundle provideGameCampaignBundle(DropCampaignModule module, GameCampaignsFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideGameCampaignBundle(fragment));
    }
}
