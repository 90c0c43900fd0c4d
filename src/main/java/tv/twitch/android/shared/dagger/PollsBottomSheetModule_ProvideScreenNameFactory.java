/*
 * Supplies the screen name string for Dagger by delegating to
 * PollsBottomSheetModule.provideScreenName on the module instance passed in at construction.
 */
package tv.twitch.android.shared.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PollsBottomSheetModule_ProvideScreenNameFactory implements Factory<String> {
  private final PollsBottomSheetModule module;

  public PollsBottomSheetModule_ProvideScreenNameFactory(PollsBottomSheetModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static PollsBottomSheetModule_ProvideScreenNameFactory create(PollsBottomSheetModule module) {
    return new PollsBottomSheetModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(PollsBottomSheetModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideScreenName returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
