/*
 * Derives the ChannelInfo for a ChannelVideoListFragment by resolving the fragment and asking
 * ChannelVideoListFragmentModule to extract it. get() and the static provideChannelInfo follow one
 * path, so both carry the non-null guarantee.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ChannelVideoListFragment;
import tv.twitch.android.models.channel.ChannelInfo;

public final class ChannelVideoListFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
    private final ChannelVideoListFragmentModule module;
    private final Provider<ChannelVideoListFragment> fragmentProvider;

    public ChannelVideoListFragmentModule_ProvideChannelInfoFactory(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<ChannelVideoListFragment> provider) {
        this.module = channelVideoListFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override
    public ChannelInfo get() {
        // No value is held between calls; each get() resolves the fragment again and reinvokes the
        // module.
        return provideChannelInfo(this.module, this.fragmentProvider.get());
    }

    public static ChannelVideoListFragmentModule_ProvideChannelInfoFactory create(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<ChannelVideoListFragment> provider) {
        return new ChannelVideoListFragmentModule_ProvideChannelInfoFactory(channelVideoListFragmentModule, provider);
    }

    public static ChannelInfo provideChannelInfo(ChannelVideoListFragmentModule channelVideoListFragmentModule, ChannelVideoListFragment channelVideoListFragment) {
        // checkNotNullFromProvides turns a null ChannelInfo into a NullPointerException at this
        // point, so the failure surfaces where the value is created rather than where it is later
        // dereferenced.
        return Preconditions.checkNotNullFromProvides(channelVideoListFragmentModule.provideChannelInfo(channelVideoListFragment));
    }
}
