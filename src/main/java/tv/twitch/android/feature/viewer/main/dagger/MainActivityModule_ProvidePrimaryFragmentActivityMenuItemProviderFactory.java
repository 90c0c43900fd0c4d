/*
 * Supplies a PrimaryFragmentActivityMenuItemProvider by passing a MainActivityMenuItemProvider to
 * MainActivityModule.providePrimaryFragmentActivityMenuItemProvider. Construction stores the
 * module and a Provider of the menu item provider. get() resolves that Provider at call time and
 * forwards the result to the static helper, which returns the module's value after a null check.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivityMenuItemProvider;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory implements Factory<PrimaryFragmentActivityMenuItemProvider> {
    private final MainActivityModule module;

    // Despite its name, this field holds a javax.inject.Provider that produces
    // MainActivityMenuItemProvider instances, not a menu item provider itself.
    private final Provider<MainActivityMenuItemProvider> mainActivityMenuItemProvider;

    public MainActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory(
            MainActivityModule module,
            Provider<MainActivityMenuItemProvider> mainActivityMenuItemProvider) {
        this.module = module;
        this.mainActivityMenuItemProvider = mainActivityMenuItemProvider;
    }

    @Override
    public PrimaryFragmentActivityMenuItemProvider get() {
        // The get() call here unwraps the Provider into an actual MainActivityMenuItemProvider
        // before the module sees it.
        return providePrimaryFragmentActivityMenuItemProvider(module, mainActivityMenuItemProvider.get());
    }

    public static MainActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory create(
            MainActivityModule module,
            Provider<MainActivityMenuItemProvider> mainActivityMenuItemProvider) {
        return new MainActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory(module, mainActivityMenuItemProvider);
    }

    // The parameter here shares its name with the field but is already a resolved
    // MainActivityMenuItemProvider, not a Provider.
    public static PrimaryFragmentActivityMenuItemProvider providePrimaryFragmentActivityMenuItemProvider(
            MainActivityModule instance, MainActivityMenuItemProvider mainActivityMenuItemProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null menu item provider is never injected.
        return Preconditions.checkNotNullFromProvides(instance.providePrimaryFragmentActivityMenuItemProvider(mainActivityMenuItemProvider));
    }
}
