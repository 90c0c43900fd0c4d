/*
 * Supplies a HasCustomizableHeader binding by passing the current MainActivity to
 * MainActivityModule.provideHasCustomizableHeader. The constructor stores the module and the
 * activity provider and resolves neither. get() obtains the activity when called and delegates to
 * the static helper, which can also be called directly with a MainActivity already in hand.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.activities.HasCustomizableHeader;
import tv.twitch.android.feature.viewer.main.MainActivity;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideHasCustomizableHeaderFactory implements Factory<HasCustomizableHeader> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideHasCustomizableHeaderFactory(MainActivityModule module,
                                                                  Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public HasCustomizableHeader get() {
        // Fetching the activity here rather than at construction keeps the factory free of any
        // activity reference between calls.
        return provideHasCustomizableHeader(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideHasCustomizableHeaderFactory create(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideHasCustomizableHeaderFactory(module, activityProvider);
    }

    public static HasCustomizableHeader provideHasCustomizableHeader(MainActivityModule instance,
                                                                     MainActivity activity) {
        // A null header from the module results in a NullPointerException, so any injected
        // HasCustomizableHeader is non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideHasCustomizableHeader(activity));
    }
}
