/*
 * Supplies a PrimaryFragmentActivityProvider by handing the current MainActivity to
 * MainActivityModule.providePrimaryFragmentActivityProvider. The constructor keeps the module and
 * the MainActivity provider unresolved. get() fetches the activity on each call and delegates to
 * the static helper, which can also be used directly with a MainActivity already in hand.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvidePrimaryFragmentActivityProviderFactory implements Factory<PrimaryFragmentActivityProvider> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvidePrimaryFragmentActivityProviderFactory(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public PrimaryFragmentActivityProvider get() {
        // The activity is looked up here on every request, so this factory holds no activity
        // reference between calls.
        return providePrimaryFragmentActivityProvider(module, activityProvider.get());
    }

    public static MainActivityModule_ProvidePrimaryFragmentActivityProviderFactory create(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvidePrimaryFragmentActivityProviderFactory(module, activityProvider);
    }

    public static PrimaryFragmentActivityProvider providePrimaryFragmentActivityProvider(
            MainActivityModule instance, MainActivity activity) {
        // checkNotNullFromProvides raises a NullPointerException when the module returns null, so
        // injected PrimaryFragmentActivityProvider values are never null.
        return Preconditions.checkNotNullFromProvides(instance.providePrimaryFragmentActivityProvider(activity));
    }
}
