/*
 * Hands Dagger the item page String from EsportsLandingModule, with get() delegating to a static
 * method that makes the module call.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsportsLandingModule_ProvideItemPageFactory implements Factory<String> {
  private final EsportsLandingModule module;

  public EsportsLandingModule_ProvideItemPageFactory(EsportsLandingModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideItemPage(module);
  }

  public static EsportsLandingModule_ProvideItemPageFactory create(EsportsLandingModule module) {
    return new EsportsLandingModule_ProvideItemPageFactory(module);
  }

  public static String provideItemPage(EsportsLandingModule instance) {
    // Throws a NullPointerException if the module returns null, so this item page value is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideItemPage());
  }
}
