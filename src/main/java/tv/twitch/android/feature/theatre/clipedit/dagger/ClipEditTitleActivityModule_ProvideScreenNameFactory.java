/*
 * Supplies a String binding from ClipEditTitleActivityModule.provideScreenName, with no provider
 * inputs. Each get() calls the module again, and a null result makes checkNotNullFromProvides
 * throw a NullPointerException instead of injecting null.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipEditTitleActivityModule_ProvideScreenNameFactory implements Factory<String> {
  private final ClipEditTitleActivityModule module;

  public ClipEditTitleActivityModule_ProvideScreenNameFactory(
      ClipEditTitleActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ClipEditTitleActivityModule_ProvideScreenNameFactory create(
      ClipEditTitleActivityModule module) {
    return new ClipEditTitleActivityModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ClipEditTitleActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideScreenName());
  }
}
