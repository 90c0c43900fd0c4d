/*
 * Turns a Bundle into the campaign id String. get() takes the Bundle from bundleProvider and
 * passes it to the module's provideCampaignId, repeating both steps on every call.
 */
package tv.twitch.android.feature.drops.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DropCampaignModule_ProvideCampaignIdFactory implements Factory<String> {
    private final Provider<Bundle> bundleProvider;
    private final DropCampaignModule module;

    public DropCampaignModule_ProvideCampaignIdFactory(DropCampaignModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideCampaignId(this.module, this.bundleProvider.get());
    }

    public static DropCampaignModule_ProvideCampaignIdFactory create(DropCampaignModule module, Provider<Bundle> bundleProvider) {
        return new DropCampaignModule_ProvideCampaignIdFactory(module, bundleProvider);
    }

    /**
     * A null id from the module is rejected here with NullPointerException, so consumers of this
     * String can rely on it being non-null.
     */
    public static String provideCampaignId(DropCampaignModule module, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(module.provideCampaignId(bundle));
    }
}
