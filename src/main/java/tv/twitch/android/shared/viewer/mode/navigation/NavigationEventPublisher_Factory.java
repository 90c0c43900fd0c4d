/*
 * Dagger factory that builds a NavigationEventPublisher bound to a FragmentActivity. Each call to
 * get() resolves the activity from the provider and constructs a new publisher through
 * newInstance. create() wraps a provider into a factory for the component to hold.
 */
package tv.twitch.android.shared.viewer.mode.navigation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationEventPublisher_Factory implements Factory<NavigationEventPublisher> {
    private final Provider<FragmentActivity> activityProvider;

    public NavigationEventPublisher_Factory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public NavigationEventPublisher get() {
        // The activity is fetched when get() is called, not when the factory is constructed.
        return newInstance(this.activityProvider.get());
    }

    public static NavigationEventPublisher_Factory create(Provider<FragmentActivity> provider) {
        return new NavigationEventPublisher_Factory(provider);
    }

    public static NavigationEventPublisher newInstance(FragmentActivity fragmentActivity) {
        return new NavigationEventPublisher(fragmentActivity);
    }
}
