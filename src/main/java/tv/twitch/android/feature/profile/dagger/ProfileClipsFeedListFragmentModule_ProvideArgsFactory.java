/*
 * Obtains the argument Bundle of a ProfileClipsFeedListFragment: get() resolves the fragment from
 * its provider, and ProfileClipsFeedListFragmentModule reads the Bundle from it, in the same shape
 * as the channel video list args factory.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileClipsFeedListFragment;

public final class ProfileClipsFeedListFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final ProfileClipsFeedListFragmentModule module;
    private final Provider<ProfileClipsFeedListFragment> fragmentProvider;

    public ProfileClipsFeedListFragmentModule_ProvideArgsFactory(ProfileClipsFeedListFragmentModule profileClipsFeedListFragmentModule, Provider<ProfileClipsFeedListFragment> provider) {
        this.module = profileClipsFeedListFragmentModule;
        this.fragmentProvider = provider;
    }

    @Override
    public Bundle get() {
        // The fragment is resolved on each call; the factory holds no Bundle of its own.
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static ProfileClipsFeedListFragmentModule_ProvideArgsFactory create(ProfileClipsFeedListFragmentModule profileClipsFeedListFragmentModule, Provider<ProfileClipsFeedListFragment> provider) {
        return new ProfileClipsFeedListFragmentModule_ProvideArgsFactory(profileClipsFeedListFragmentModule, provider);
    }

    public static Bundle provideArgs(ProfileClipsFeedListFragmentModule profileClipsFeedListFragmentModule, ProfileClipsFeedListFragment profileClipsFeedListFragment) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // injected consumers always receive a Bundle.
        return Preconditions.checkNotNullFromProvides(profileClipsFeedListFragmentModule.provideArgs(profileClipsFeedListFragment));
    }
}
