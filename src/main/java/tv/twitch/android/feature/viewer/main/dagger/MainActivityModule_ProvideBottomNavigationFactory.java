/*
 * Supplies a HasBottomNavigation binding by asking MainActivityModule to derive it from a
 * MainActivityCoordinator. The coordinator provider is stored at construction and resolved only
 * inside get(), which forwards the coordinator and the module to the static
 * provideBottomNavigation. Unlike most factories here, the module's result passes through without
 * a Preconditions check.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.feature.viewer.main.MainActivityCoordinator;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideBottomNavigationFactory implements Factory<HasBottomNavigation> {
    private final MainActivityModule module;

    private final Provider<MainActivityCoordinator> coordinatorProvider;

    public MainActivityModule_ProvideBottomNavigationFactory(MainActivityModule module,
                                                             Provider<MainActivityCoordinator> coordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public HasBottomNavigation get() {
        // A new coordinator lookup happens on every call; whether that yields one shared
        // coordinator is decided by the coordinator provider's scope.
        return provideBottomNavigation(module, coordinatorProvider.get());
    }

    public static MainActivityModule_ProvideBottomNavigationFactory create(
            MainActivityModule module, Provider<MainActivityCoordinator> coordinatorProvider) {
        return new MainActivityModule_ProvideBottomNavigationFactory(module, coordinatorProvider);
    }

    public static HasBottomNavigation provideBottomNavigation(MainActivityModule instance,
                                                              MainActivityCoordinator coordinator) {
        // The return value is not null-checked, so a null from the module method would reach the
        // injection site unchanged.
        return instance.provideBottomNavigation(coordinator);
    }
}
