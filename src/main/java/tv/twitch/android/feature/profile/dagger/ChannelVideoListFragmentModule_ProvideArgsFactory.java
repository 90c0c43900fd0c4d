/*
 * Yields the argument Bundle for a ChannelVideoListFragment: get() resolves the fragment from its
 * provider, and the module derives the Bundle from it. The static provideArgs lets callers skip
 * the factory object while keeping the same null check.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ChannelVideoListFragment;

public final class ChannelVideoListFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final ChannelVideoListFragmentModule module;
    private final Provider<ChannelVideoListFragment> fragmentProvider;

    public ChannelVideoListFragmentModule_ProvideArgsFactory(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<ChannelVideoListFragment> provider) {
        this.module = channelVideoListFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override
    public Bundle get() {
        // The fragment is resolved on every call, so the Bundle comes from whatever instance the
        // fragment provider returns at that moment.
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static ChannelVideoListFragmentModule_ProvideArgsFactory create(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<ChannelVideoListFragment> provider) {
        return new ChannelVideoListFragmentModule_ProvideArgsFactory(channelVideoListFragmentModule, provider);
    }

    public static Bundle provideArgs(ChannelVideoListFragmentModule channelVideoListFragmentModule, ChannelVideoListFragment channelVideoListFragment) {
        // A null Bundle from the module raises NullPointerException rather than reaching injection
        // sites.
        return Preconditions.checkNotNullFromProvides(channelVideoListFragmentModule.provideArgs(channelVideoListFragment));
    }
}
