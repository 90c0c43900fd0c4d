/*
 * Supplies the number of items per request from MainVideoListModule, calling the module on every
 * get() and keeping no earlier answer.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;

public final class MainVideoListModule_ProvideItemsPerRequestFactory implements Factory<Integer> {
  private final MainVideoListModule module;

  public MainVideoListModule_ProvideItemsPerRequestFactory(MainVideoListModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideItemsPerRequest(module);
  }

  public static MainVideoListModule_ProvideItemsPerRequestFactory create(MainVideoListModule module) {
    return new MainVideoListModule_ProvideItemsPerRequestFactory(module);
  }

  /**
   * Returns the primitive int for callers that take it directly, and get() boxes the same value
   * into an Integer.
   */
  public static int provideItemsPerRequest(MainVideoListModule instance) {
    return instance.provideItemsPerRequest();
  }
}
