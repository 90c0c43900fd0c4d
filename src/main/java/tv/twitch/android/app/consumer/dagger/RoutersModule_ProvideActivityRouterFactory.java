/*
 * Dagger factory that supplies an ActivityRouter by calling the held RoutersModule, which needs no
 * other dependency, and null-checking the result.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.routing.routers.ActivityRouter;

public final class RoutersModule_ProvideActivityRouterFactory implements Factory<ActivityRouter> {
  private final RoutersModule module;

  public RoutersModule_ProvideActivityRouterFactory(RoutersModule module) {
    this.module = module;
  }

  @Override
  public ActivityRouter get() {
    return provideActivityRouter(module);
  }

  public static RoutersModule_ProvideActivityRouterFactory create(RoutersModule module) {
    return new RoutersModule_ProvideActivityRouterFactory(module);
  }

  /**
   * Static, so the router can be obtained without a factory instance; checkNotNullFromProvides
   * throws NullPointerException if provideActivityRouter returns null, and no result is kept
   * between calls.
   */
  public static ActivityRouter provideActivityRouter(RoutersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityRouter());
  }
}
