/*
 * Binds the DebugRouter interface by passing a DebugRouterImpl to
 * MainActivityModule.provideDebugRouter and exposing the result under the interface type. The
 * constructor stores the module and the DebugRouterImpl provider. Each get() obtains an
 * implementation from that provider and routes it through the static helper, which rejects null.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.debug.DebugRouterImpl;
import tv.twitch.android.routing.routers.DebugRouter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideDebugRouterFactory implements Factory<DebugRouter> {
    private final MainActivityModule module;

    private final Provider<DebugRouterImpl> debugRouterImplProvider;

    public MainActivityModule_ProvideDebugRouterFactory(MainActivityModule module,
                                                        Provider<DebugRouterImpl> debugRouterImplProvider) {
        this.module = module;
        this.debugRouterImplProvider = debugRouterImplProvider;
    }

    @Override
    public DebugRouter get() {
        // The implementation is requested here on each call; the factory keeps no instance of its
        // own, so repeated calls may or may not share one depending on the provider.
        return provideDebugRouter(module, debugRouterImplProvider.get());
    }

    public static MainActivityModule_ProvideDebugRouterFactory create(MainActivityModule module,
                                                                      Provider<DebugRouterImpl> debugRouterImplProvider) {
        return new MainActivityModule_ProvideDebugRouterFactory(module, debugRouterImplProvider);
    }

    public static DebugRouter provideDebugRouter(MainActivityModule instance,
                                                 DebugRouterImpl debugRouterImpl) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // consumers of DebugRouter can rely on a non-null router.
        return Preconditions.checkNotNullFromProvides(instance.provideDebugRouter(debugRouterImpl));
    }
}
