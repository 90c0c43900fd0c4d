/*
 * Converts the fragment's argument Bundle into a VideoPlayArgBundle by resolving the Bundle and
 * passing it to CommonClipsFeedListFragmentModule.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;

public final class CommonClipsFeedListFragmentModule_ProvideVideoPlayArgsBundleFactory implements Factory<VideoPlayArgBundle> {
    private final CommonClipsFeedListFragmentModule module;
    private final Provider<Bundle> argsProvider;

    public CommonClipsFeedListFragmentModule_ProvideVideoPlayArgsBundleFactory(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule, Provider<Bundle> provider) {
        this.module = commonClipsFeedListFragmentModule;
        this.argsProvider = provider;
    }

    @Override
    public VideoPlayArgBundle get() {
        // The Bundle is resolved on each get(), so repeated calls rebuild the value from the
        // current arguments.
        return provideVideoPlayArgsBundle(this.module, this.argsProvider.get());
    }

    public static CommonClipsFeedListFragmentModule_ProvideVideoPlayArgsBundleFactory create(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule, Provider<Bundle> provider) {
        return new CommonClipsFeedListFragmentModule_ProvideVideoPlayArgsBundleFactory(commonClipsFeedListFragmentModule, provider);
    }

    public static VideoPlayArgBundle provideVideoPlayArgsBundle(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule, Bundle bundle) {
        // Unlike the other provides helpers in this package, the result is returned without
        // checkNotNullFromProvides, so whatever the module yields, null included, reaches the
        // caller unchanged.
        return commonClipsFeedListFragmentModule.provideVideoPlayArgsBundle(bundle);
    }
}
