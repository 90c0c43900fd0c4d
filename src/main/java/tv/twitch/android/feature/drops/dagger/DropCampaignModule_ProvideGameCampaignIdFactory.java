/*
 * Reads a List of UserDropCampaignModel out of a Bundle. get() pulls the Bundle from
 * bundleProvider and hands it to the module's provideGameCampaignId, whose result is that list,
 * and it does this anew on every call.
 */
package tv.twitch.android.feature.drops.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel;

public final class DropCampaignModule_ProvideGameCampaignIdFactory implements Factory<List<UserDropCampaignModel>> {
    private final Provider<Bundle> bundleProvider;
    private final DropCampaignModule module;

    public DropCampaignModule_ProvideGameCampaignIdFactory(DropCampaignModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override // javax.inject.Provider
    public List<UserDropCampaignModel> get() {
        return provideGameCampaignId(this.module, this.bundleProvider.get());
    }

    public static DropCampaignModule_ProvideGameCampaignIdFactory create(DropCampaignModule module, Provider<Bundle> bundleProvider) {
        return new DropCampaignModule_ProvideGameCampaignIdFactory(module, bundleProvider);
    }

    /**
     * An empty list passes the check unchanged. Only a null result makes checkNotNullFromProvides
     * throw NullPointerException.
     */
    public static List<UserDropCampaignModel> provideGameCampaignId(DropCampaignModule module, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(module.provideGameCampaignId(bundle));
    }
}
