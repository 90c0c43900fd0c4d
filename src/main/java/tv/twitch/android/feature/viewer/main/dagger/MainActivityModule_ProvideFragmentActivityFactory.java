/*
 * Supplies a FragmentActivity binding by giving the current MainActivity to
 * MainActivityModule.provideFragmentActivity. This binding feeds other factories, such as the
 * ContextWrapper factory, that ask for a FragmentActivity rather than a MainActivity. The
 * constructor only stores its inputs, and get() resolves the activity and delegates to the
 * null-checking static helper.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideFragmentActivityFactory(MainActivityModule module,
                                                             Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentActivity get() {
        // Each call asks the provider again, so anything built from this FragmentActivity reflects
        // whatever MainActivity the provider currently returns.
        return provideFragmentActivity(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideFragmentActivityFactory create(MainActivityModule module,
                                                                           Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
    }

    public static FragmentActivity provideFragmentActivity(MainActivityModule instance,
                                                           MainActivity activity) {
        // Throws a NullPointerException when the module returns null, so downstream bindings that
        // depend on a FragmentActivity never see null.
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentActivity(activity));
    }
}
