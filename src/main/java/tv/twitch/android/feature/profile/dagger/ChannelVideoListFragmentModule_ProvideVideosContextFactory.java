/*
 * Turns the fragment's argument Bundle into a VideoListPresenter.VideosContext by resolving the
 * Bundle and letting ChannelVideoListFragmentModule read it. The static helper wraps the module
 * result in the non-null check, and get() only forwards to it.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.videos.list.VideoListPresenter;

public final class ChannelVideoListFragmentModule_ProvideVideosContextFactory implements Factory<VideoListPresenter.VideosContext> {
    private final ChannelVideoListFragmentModule module;
    private final Provider<Bundle> argumentsProvider;

    public ChannelVideoListFragmentModule_ProvideVideosContextFactory(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<Bundle> provider) {
        this.module = channelVideoListFragmentModule;
        this.argumentsProvider = provider;
    }

    @Override
    public VideoListPresenter.VideosContext get() {
        // The Bundle is fetched per call, so the context is recomputed each time get() runs.
        return provideVideosContext(this.module, this.argumentsProvider.get());
    }

    public static ChannelVideoListFragmentModule_ProvideVideosContextFactory create(ChannelVideoListFragmentModule channelVideoListFragmentModule, Provider<Bundle> provider) {
        return new ChannelVideoListFragmentModule_ProvideVideosContextFactory(channelVideoListFragmentModule, provider);
    }

    public static VideoListPresenter.VideosContext provideVideosContext(ChannelVideoListFragmentModule channelVideoListFragmentModule, Bundle bundle) {
        // A module that cannot produce a context must not return null; this check throws
        // NullPointerException instead.
        return Preconditions.checkNotNullFromProvides(channelVideoListFragmentModule.provideVideosContext(bundle));
    }
}
