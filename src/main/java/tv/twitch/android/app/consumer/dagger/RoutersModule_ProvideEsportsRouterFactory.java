/*
 * Dagger factory that assembles an EsportsRouter from three other routers: each get() resolves the
 * fragment, intent and player router providers in that order and passes them with RoutersModule to
 * provideEsportsRouter, which throws NullPointerException if the module yields null.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.EsportsRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.IntentRouter;
import tv.twitch.android.shared.player.routing.PlayerRouter;

public final class RoutersModule_ProvideEsportsRouterFactory implements Factory<EsportsRouter> {
  private final RoutersModule module;

  /**
   * All three router providers stay unresolved until get(), so constructing this factory creates
   * no routers.
   */
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<IntentRouter> intentRouterProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  public RoutersModule_ProvideEsportsRouterFactory(RoutersModule module,
      Provider<IFragmentRouter> fragmentRouterProvider, Provider<IntentRouter> intentRouterProvider,
      Provider<PlayerRouter> playerRouterProvider) {
    this.module = module;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.intentRouterProvider = intentRouterProvider;
    this.playerRouterProvider = playerRouterProvider;
  }

  @Override
  public EsportsRouter get() {
    // Provider calls run left to right, first the fragment router, then the intent router, then
    // the player router, and the module method receives them in that parameter order.
    return provideEsportsRouter(module, fragmentRouterProvider.get(), intentRouterProvider.get(), playerRouterProvider.get());
  }

  public static RoutersModule_ProvideEsportsRouterFactory create(RoutersModule module,
      Provider<IFragmentRouter> fragmentRouterProvider, Provider<IntentRouter> intentRouterProvider,
      Provider<PlayerRouter> playerRouterProvider) {
    return new RoutersModule_ProvideEsportsRouterFactory(module, fragmentRouterProvider, intentRouterProvider, playerRouterProvider);
  }

  /**
   * Usable without a factory instance when the three routers are already at hand.
   */
  public static EsportsRouter provideEsportsRouter(RoutersModule instance,
      IFragmentRouter fragmentRouter, IntentRouter intentRouter, PlayerRouter playerRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsportsRouter(fragmentRouter, intentRouter, playerRouter));
  }
}
