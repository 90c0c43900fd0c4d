/*
 * Hands Dagger the screen name String that EsportsCoreModule provides. get() delegates to a static
 * method that makes the module call, so other code can reach the same call with just a module
 * instance.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsportsCoreModule_ProvideScreenNameFactory implements Factory<String> {
  private final EsportsCoreModule module;

  public EsportsCoreModule_ProvideScreenNameFactory(EsportsCoreModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static EsportsCoreModule_ProvideScreenNameFactory create(EsportsCoreModule module) {
    return new EsportsCoreModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(EsportsCoreModule instance) {
    // A null name from the module ends in a NullPointerException here, so anything bound to this
    // screen name never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
