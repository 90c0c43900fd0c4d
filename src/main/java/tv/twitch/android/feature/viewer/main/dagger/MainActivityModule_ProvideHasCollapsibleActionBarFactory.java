/*
 * Supplies a HasCollapsibleActionBar binding by passing the current MainActivity to
 * MainActivityModule.provideHasCollapsibleActionBar. The module and the MainActivity provider are
 * kept unresolved until get() is called. get() then fetches the activity and runs it through the
 * static helper, which returns the module's result only after checking that it is not null.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.feature.viewer.main.MainActivity;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideHasCollapsibleActionBarFactory implements Factory<HasCollapsibleActionBar> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideHasCollapsibleActionBarFactory(MainActivityModule module,
                                                                    Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public HasCollapsibleActionBar get() {
        // The activity lookup happens per request, so the factory holds no reference to any
        // activity between calls.
        return provideHasCollapsibleActionBar(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideHasCollapsibleActionBarFactory create(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideHasCollapsibleActionBarFactory(module, activityProvider);
    }

    public static HasCollapsibleActionBar provideHasCollapsibleActionBar(MainActivityModule instance,
                                                                         MainActivity activity) {
        // checkNotNullFromProvides converts a null module result into a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.provideHasCollapsibleActionBar(activity));
    }
}
