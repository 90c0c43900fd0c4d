/*
 * Supplies a String binding from the module's provideChatViewScreenName, which takes no inputs.
 * get() calls the module again every time it runs.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTheatreModeFragmentModule_ProvideChatViewScreenNameFactory implements Factory<String> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideChatViewScreenNameFactory(
      CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideChatViewScreenName(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideChatViewScreenNameFactory create(
      CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideChatViewScreenNameFactory(module);
  }

  public static String provideChatViewScreenName(CommonTheatreModeFragmentModule module) {
    // checkNotNullFromProvides throws if the module returns null, so this factory never hands out
    // a null String.
    return Preconditions.checkNotNullFromProvides(module.provideChatViewScreenName());
  }
}
