/*
 * Hands Dagger the page name String from EsportsLandingModule, with get() calling a static helper
 * that makes the module call.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsportsLandingModule_ProvidePageNameFactory implements Factory<String> {
  private final EsportsLandingModule module;

  public EsportsLandingModule_ProvidePageNameFactory(EsportsLandingModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePageName(module);
  }

  public static EsportsLandingModule_ProvidePageNameFactory create(EsportsLandingModule module) {
    return new EsportsLandingModule_ProvidePageNameFactory(module);
  }

  public static String providePageName(EsportsLandingModule instance) {
    // A null page name from the module ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePageName());
  }
}
