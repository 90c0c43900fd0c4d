/*
 * Supplies Dagger with an optional game name from EsportsLandingModule. The module takes no
 * inputs, and get() reaches it through a static helper.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.util.Optional;

public final class EsportsLandingModule_ProvideOptionalGameNameFactory implements Factory<Optional<String>> {
  private final EsportsLandingModule module;

  public EsportsLandingModule_ProvideOptionalGameNameFactory(EsportsLandingModule module) {
    this.module = module;
  }

  @Override
  public Optional<String> get() {
    return provideOptionalGameName(module);
  }

  public static EsportsLandingModule_ProvideOptionalGameNameFactory create(
      EsportsLandingModule module) {
    return new EsportsLandingModule_ProvideOptionalGameNameFactory(module);
  }

  public static Optional<String> provideOptionalGameName(EsportsLandingModule instance) {
    // A missing game name has to come back as an empty Optional. A null Optional from the module
    // causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalGameName());
  }
}
