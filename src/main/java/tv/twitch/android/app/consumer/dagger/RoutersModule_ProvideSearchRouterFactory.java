/*
 * Supplies SearchRouter instances: get() fetches a search tracker and a fragment router from their
 * providers and passes them, in that order, to the module's provideSearchRouter. create wraps the
 * module and providers in a new factory, and the static provideSearchRouter runs the module call
 * on instances already obtained.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.SearchRouter;
import tv.twitch.android.shared.search.SearchTracker;

public final class RoutersModule_ProvideSearchRouterFactory implements Factory<SearchRouter> {
  private final RoutersModule module;

  private final Provider<SearchTracker> searchTrackerProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public RoutersModule_ProvideSearchRouterFactory(RoutersModule module,
      Provider<SearchTracker> searchTrackerProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    this.module = module;
    this.searchTrackerProvider = searchTrackerProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public SearchRouter get() {
    return provideSearchRouter(module, searchTrackerProvider.get(), fragmentRouterProvider.get());
  }

  public static RoutersModule_ProvideSearchRouterFactory create(RoutersModule module,
      Provider<SearchTracker> searchTrackerProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new RoutersModule_ProvideSearchRouterFactory(module, searchTrackerProvider, fragmentRouterProvider);
  }

  public static SearchRouter provideSearchRouter(RoutersModule instance,
      SearchTracker searchTracker, IFragmentRouter fragmentRouter) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives a null SearchRouter from here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRouter(searchTracker, fragmentRouter));
  }
}
