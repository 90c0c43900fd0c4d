/*
 * Exposes a NavigationController under the INavigationController interface by passing it to
 * MainActivityModule.provideNavigationController. The constructor stores the module and the
 * provider of the concrete controller. get() pulls a controller from that provider on each call
 * and routes it through the static helper, which rejects a null result.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.navigation.NavigationController;
import tv.twitch.android.routing.routers.INavigationController;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideNavigationControllerFactory implements Factory<INavigationController> {
    private final MainActivityModule module;

    private final Provider<NavigationController> implProvider;

    public MainActivityModule_ProvideNavigationControllerFactory(MainActivityModule module,
                                                                 Provider<NavigationController> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public INavigationController get() {
        // Whether callers share one NavigationController depends on the implementation provider's
        // scope, since this factory creates or caches nothing itself.
        return provideNavigationController(module, implProvider.get());
    }

    public static MainActivityModule_ProvideNavigationControllerFactory create(
            MainActivityModule module, Provider<NavigationController> implProvider) {
        return new MainActivityModule_ProvideNavigationControllerFactory(module, implProvider);
    }

    public static INavigationController provideNavigationController(MainActivityModule instance,
                                                                    NavigationController impl) {
        // A null from the module raises a NullPointerException, so consumers of
        // INavigationController always get a non-null instance.
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationController(impl));
    }
}
