/*
 * Builds AdMetadataPresenter instances for Dagger's dependency graph from three providers: an
 * activity, an ad metadata input provider and a channel model data provider. The graph calls
 * create once to hold the providers, then calls get on each request, which pulls a value from
 * every provider and hands them to newInstance.
 */
package tv.twitch.android.feature.theatre.metadata;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.ads.AdMetadataInputProvider;

public final class AdMetadataPresenter_Factory implements Factory<AdMetadataPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<AdMetadataInputProvider> adMetadataInputProvider;
    private final Provider<DataProvider<ChannelModel>> channelModelProvider;

    public AdMetadataPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<AdMetadataInputProvider> adMetadataInputProvider, Provider<DataProvider<ChannelModel>> channelModelProvider) {
        this.activityProvider = activityProvider;
        this.adMetadataInputProvider = adMetadataInputProvider;
        this.channelModelProvider = channelModelProvider;
    }

    @Override // javax.inject.Provider
    public AdMetadataPresenter get() {
        // Each call resolves all three providers again, left to right, and builds a new presenter,
        // so two calls never return the same instance.
        return newInstance(this.activityProvider.get(), this.adMetadataInputProvider.get(), this.channelModelProvider.get());
    }

    public static AdMetadataPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<AdMetadataInputProvider> adMetadataInputProvider, Provider<DataProvider<ChannelModel>> channelModelProvider) {
        return new AdMetadataPresenter_Factory(activityProvider, adMetadataInputProvider, channelModelProvider);
    }

    /**
     * Takes values that are already resolved, so a caller can build the presenter without
     * providers; it adds no checks of its own.
     */
    public static AdMetadataPresenter newInstance(FragmentActivity activity, AdMetadataInputProvider adMetadataInputProvider, DataProvider<ChannelModel> channelModelProvider) {
        return new AdMetadataPresenter(activity, adMetadataInputProvider, channelModelProvider);
    }
}
