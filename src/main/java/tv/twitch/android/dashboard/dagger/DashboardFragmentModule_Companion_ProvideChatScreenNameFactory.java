/*
 * Produces the chat screen name string. It takes another String, the screen name, from its
 * provider and passes it to the companion's provideChatScreenName. The result is whatever that
 * companion method derives from its input.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardFragmentModule_Companion_ProvideChatScreenNameFactory implements Factory<String> {
  private final Provider<String> screenNameProvider;

  public DashboardFragmentModule_Companion_ProvideChatScreenNameFactory(
      Provider<String> screenNameProvider) {
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public String get() {
    // The input screen name is requested fresh on each get, and no result is cached here.
    return provideChatScreenName(screenNameProvider.get());
  }

  public static DashboardFragmentModule_Companion_ProvideChatScreenNameFactory create(
      Provider<String> screenNameProvider) {
    return new DashboardFragmentModule_Companion_ProvideChatScreenNameFactory(screenNameProvider);
  }

  public static String provideChatScreenName(String screenName) {
    // A null result is rejected with NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideChatScreenName(screenName));
  }
}
