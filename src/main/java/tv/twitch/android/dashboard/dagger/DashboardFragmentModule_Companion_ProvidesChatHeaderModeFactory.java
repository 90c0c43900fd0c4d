/*
 * Supplies the ChatHeaderMode for the dashboard chat by calling the companion's no-argument
 * providesChatHeaderMode on every get. The factory has no state, so create hands out one shared
 * instance.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class DashboardFragmentModule_Companion_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
  @Override
  public ChatHeaderMode get() {
    return providesChatHeaderMode();
  }

  public static DashboardFragmentModule_Companion_ProvidesChatHeaderModeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatHeaderMode providesChatHeaderMode() {
    // Turns a null mode into an immediate NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.providesChatHeaderMode());
  }

  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvidesChatHeaderModeFactory INSTANCE = new DashboardFragmentModule_Companion_ProvidesChatHeaderModeFactory();
  }
}
