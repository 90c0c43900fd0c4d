/*
 * Dagger factory that builds an AudioAdsForegroundViewDelegateFactory from a FragmentActivity
 * provider, resolving the activity only when get is called.
 */
package tv.twitch.android.feature.foreground.audio.ads.foreground;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioAdsForegroundViewDelegateFactory_Factory implements Factory<AudioAdsForegroundViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public AudioAdsForegroundViewDelegateFactory_Factory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public AudioAdsForegroundViewDelegateFactory get() {
        // Fetches the activity at call time, so each new view delegate factory uses the activity
        // the provider returns at that moment.
        return newInstance(this.activityProvider.get());
    }

    public static AudioAdsForegroundViewDelegateFactory_Factory create(Provider<FragmentActivity> provider) {
        return new AudioAdsForegroundViewDelegateFactory_Factory(provider);
    }

    /**
     * Direct construction path that skips the provider.
     */
    public static AudioAdsForegroundViewDelegateFactory newInstance(FragmentActivity fragmentActivity) {
        return new AudioAdsForegroundViewDelegateFactory(fragmentActivity);
    }
}
