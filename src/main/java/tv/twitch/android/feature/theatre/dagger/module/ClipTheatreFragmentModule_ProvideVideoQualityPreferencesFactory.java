/*
 * Wraps a SharedPreferences instance into VideoQualityPreferences for the clip theatre. get()
 * resolves the SharedPreferences from its Provider, passes it to
 * ClipTheatreFragmentModule.provideVideoQualityPreferences, then checks the result for null.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.VideoQualityPreferences;

public final class ClipTheatreFragmentModule_ProvideVideoQualityPreferencesFactory implements Factory<VideoQualityPreferences> {
    /**
     * Which SharedPreferences instance this yields is decided by the Provider's binding; this
     * class only forwards it.
     */
    private final Provider<SharedPreferences> videoQualityPrefsProvider;
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_ProvideVideoQualityPreferencesFactory(ClipTheatreFragmentModule module, Provider<SharedPreferences> videoQualityPrefsProvider) {
        this.module = module;
        this.videoQualityPrefsProvider = videoQualityPrefsProvider;
    }

    @Override
    public VideoQualityPreferences get() {
        // Each get() asks the Provider again, so this class keeps no reference to earlier
        // preferences.
        return provideVideoQualityPreferences(module, videoQualityPrefsProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideVideoQualityPreferencesFactory create(ClipTheatreFragmentModule module, Provider<SharedPreferences> videoQualityPrefsProvider) { 
        return new ClipTheatreFragmentModule_ProvideVideoQualityPreferencesFactory(module, videoQualityPrefsProvider);
    }

    public static VideoQualityPreferences provideVideoQualityPreferences(ClipTheatreFragmentModule instance, SharedPreferences videoQualityPrefs) {
        // A null VideoQualityPreferences from the module throws NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoQualityPreferences(videoQualityPrefs));
    }
}
