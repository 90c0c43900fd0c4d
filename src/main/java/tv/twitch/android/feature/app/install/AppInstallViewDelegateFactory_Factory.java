/*
 * Gives Dagger AppInstallViewDelegateFactory instances built from a FragmentActivity obtained
 * through a provider.
 */
package tv.twitch.android.feature.app.install;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallViewDelegateFactory_Factory implements Factory<AppInstallViewDelegateFactory> {
    private final Provider<FragmentActivity> contextProvider;

    public AppInstallViewDelegateFactory_Factory(Provider<FragmentActivity> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public AppInstallViewDelegateFactory get() {
        // Each call reads the activity provider again and returns a new factory wrapping that
        // activity.
        return newInstance(this.contextProvider.get());
    }

    public static AppInstallViewDelegateFactory_Factory create(Provider<FragmentActivity> provider) {
        return new AppInstallViewDelegateFactory_Factory(provider);
    }

    public static AppInstallViewDelegateFactory newInstance(FragmentActivity fragmentActivity) {
        return new AppInstallViewDelegateFactory(fragmentActivity);
    }
}
