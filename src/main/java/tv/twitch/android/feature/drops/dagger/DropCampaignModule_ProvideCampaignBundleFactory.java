/*
 * Supplies the Bundle for a DropCampaignFragment. Each get() asks fragmentProvider for the
 * fragment and hands it to the module's provideCampaignBundle. Nothing is cached here, so repeated
 * calls repeat that work.
 */
package tv.twitch.android.feature.drops.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.drops.campaign.details.DropCampaignFragment;

public final class DropCampaignModule_ProvideCampaignBundleFactory implements Factory<Bundle> {
    private final Provider<DropCampaignFragment> fragmentProvider;
    private final DropCampaignModule module;

    public DropCampaignModule_ProvideCampaignBundleFactory(DropCampaignModule module, Provider<DropCampaignFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provideCampaignBundle(this.module, this.fragmentProvider.get());
    }

    public static DropCampaignModule_ProvideCampaignBundleFactory create(DropCampaignModule module, Provider<DropCampaignFragment> fragmentProvider) {
        return new DropCampaignModule_ProvideCampaignBundleFactory(module, fragmentProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
     * null. A fragment that yields no bundle therefore fails at injection rather than later.
     */
    public static Bundle provideCampaignBundle(DropCampaignModule module, DropCampaignFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideCampaignBundle(fragment));
    }
}
