/*
 * Dagger members injector that sets TwitchMvpFragment's injected picture-in-picture settings field
 * from a provider.
 */
package tv.twitch.android.core.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TwitchMvpFragment_MembersInjector implements MembersInjector<TwitchMvpFragment> {
    private final Provider<IPictureInPictureSettings> mPictureInPictureSettingsProvider;

    public TwitchMvpFragment_MembersInjector(Provider<IPictureInPictureSettings> mPictureInPictureSettingsProvider) {
        this.mPictureInPictureSettingsProvider = mPictureInPictureSettingsProvider;
    }

    public static MembersInjector<TwitchMvpFragment> create(Provider<IPictureInPictureSettings> mPictureInPictureSettingsProvider) {
        return new TwitchMvpFragment_MembersInjector(mPictureInPictureSettingsProvider);
    }

    @Override
    public void injectMembers(TwitchMvpFragment instance) {
        // Calls the provider's get() on each injection, so the provider's scope decides whether
        // fragments share one settings instance.
        injectMPictureInPictureSettings(instance, mPictureInPictureSettingsProvider.get());
    }

    /**
     * Writes the package-private field directly, which requires this class to be in the fragment's
     * package.
     */
    public static void injectMPictureInPictureSettings(TwitchMvpFragment instance, IPictureInPictureSettings mPictureInPictureSettings) {
        instance.mPictureInPictureSettings = mPictureInPictureSettings;
    }
}
