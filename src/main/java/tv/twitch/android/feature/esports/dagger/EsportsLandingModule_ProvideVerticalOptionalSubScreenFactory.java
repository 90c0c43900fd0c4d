/*
 * Supplies Dagger with the landing screen's optional sub-screen value from EsportsLandingModule.
 * Unlike the content-list version, it takes no ShelfType and depends on the module alone.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.util.Optional;

public final class EsportsLandingModule_ProvideVerticalOptionalSubScreenFactory implements Factory<Optional<String>> {
  private final EsportsLandingModule module;

  public EsportsLandingModule_ProvideVerticalOptionalSubScreenFactory(EsportsLandingModule module) {
    this.module = module;
  }

  @Override
  public Optional<String> get() {
    return provideVerticalOptionalSubScreen(module);
  }

  public static EsportsLandingModule_ProvideVerticalOptionalSubScreenFactory create(
      EsportsLandingModule module) {
    return new EsportsLandingModule_ProvideVerticalOptionalSubScreenFactory(module);
  }

  public static Optional<String> provideVerticalOptionalSubScreen(EsportsLandingModule instance) {
    // No sub-screen has to be an empty Optional. A null from the module causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalOptionalSubScreen());
  }
}
