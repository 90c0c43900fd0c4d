/*
 * Supplies a String binding from the module's provideChatViewSubScreen. The factory holds only the
 * module and adds nothing except a null check.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTheatreModeFragmentModule_ProvideChatViewSubScreenFactory implements Factory<String> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideChatViewSubScreenFactory(
      CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideChatViewSubScreen(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideChatViewSubScreenFactory create(
      CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideChatViewSubScreenFactory(module);
  }

  public static String provideChatViewSubScreen(CommonTheatreModeFragmentModule module) {
    // A null sub-screen value from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideChatViewSubScreen());
  }
}
