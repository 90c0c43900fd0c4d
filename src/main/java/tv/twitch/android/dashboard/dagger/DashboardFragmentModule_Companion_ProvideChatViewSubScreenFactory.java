/*
 * Supplies the chat view's sub-screen name as a String from the companion's no-argument method. It
 * is shared through a lazily created single instance.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardFragmentModule_Companion_ProvideChatViewSubScreenFactory implements Factory<String> {
  @Override
  public String get() {
    return provideChatViewSubScreen();
  }

  public static DashboardFragmentModule_Companion_ProvideChatViewSubScreenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideChatViewSubScreen() {
    // Throws NullPointerException rather than returning a null sub-screen name.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideChatViewSubScreen());
  }

  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideChatViewSubScreenFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideChatViewSubScreenFactory();
  }
}
