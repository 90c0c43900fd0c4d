/*
 * Reads the ChannelInfo for the main video list out of an argument Bundle: get() resolves the
 * Bundle, and MainVideoListModule extracts the channel from it.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class MainVideoListModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
    private final MainVideoListModule module;
    private final Provider<Bundle> argsProvider;

    public MainVideoListModule_ProvideChannelInfoFactory(MainVideoListModule mainVideoListModule, Provider<Bundle> provider) {
        this.module = mainVideoListModule;
        this.argsProvider = provider;
    }

    @Override
    public ChannelInfo get() {
        // Each call resolves the Bundle again; the factory stores only the module and the
        // provider.
        return provideChannelInfo(this.module, this.argsProvider.get());
    }

    public static MainVideoListModule_ProvideChannelInfoFactory create(MainVideoListModule mainVideoListModule, Provider<Bundle> provider) {
        return new MainVideoListModule_ProvideChannelInfoFactory(mainVideoListModule, provider);
    }

    public static ChannelInfo provideChannelInfo(MainVideoListModule mainVideoListModule, Bundle bundle) {
        // A missing ChannelInfo surfaces as NullPointerException here instead of later in a
        // consumer.
        return Preconditions.checkNotNullFromProvides(mainVideoListModule.provideChannelInfo(bundle));
    }
}
