/*
 * Hands Dagger the sub-screen name String from EsportsCoreModule, through get() and a static
 * helper that makes the module call.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;

public final class EsportsCoreModule_ProvideSubScreenNameFactory implements Factory<String> {
  private final EsportsCoreModule module;

  public EsportsCoreModule_ProvideSubScreenNameFactory(EsportsCoreModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSubScreenName(module);
  }

  public static EsportsCoreModule_ProvideSubScreenNameFactory create(EsportsCoreModule module) {
    return new EsportsCoreModule_ProvideSubScreenNameFactory(module);
  }

  public static String provideSubScreenName(EsportsCoreModule instance) {
    // Unlike the screen name binding, this makes no null check, so a null from the module reaches
    // the caller as it is.
    return instance.provideSubScreenName();
  }
}
