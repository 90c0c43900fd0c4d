/*
 * Gives Dagger the Boolean that decides whether the resub notification pinned message is shown.
 * The value comes from
 * CommonTheatreModeFragmentModule.providesShouldShowResubNotificationPinnedMessage, with no other
 * dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class CommonTheatreModeFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory implements Factory<Boolean> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory(CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesShouldShowResubNotificationPinnedMessage(module);
  }

  public static CommonTheatreModeFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory create(CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory(module);
  }

  /**
   * The module method's name carries the "provides" prefix, which this static wrapper keeps. The
   * primitive result is boxed by get(), and nothing is cached.
   */
  public static boolean providesShouldShowResubNotificationPinnedMessage(CommonTheatreModeFragmentModule instance) {
    return instance.providesShouldShowResubNotificationPinnedMessage();
  }
}
