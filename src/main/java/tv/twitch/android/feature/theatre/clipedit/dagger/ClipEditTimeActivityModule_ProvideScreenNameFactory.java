/*
 * Supplies a String binding from ClipEditTimeActivityModule.provideScreenName and needs no other
 * dependency. It calls the module on every get(), and throws a NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipEditTimeActivityModule_ProvideScreenNameFactory implements Factory<String> {
  private final ClipEditTimeActivityModule module;

  public ClipEditTimeActivityModule_ProvideScreenNameFactory(ClipEditTimeActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static ClipEditTimeActivityModule_ProvideScreenNameFactory create(
      ClipEditTimeActivityModule module) {
    return new ClipEditTimeActivityModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(ClipEditTimeActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideScreenName());
  }
}
