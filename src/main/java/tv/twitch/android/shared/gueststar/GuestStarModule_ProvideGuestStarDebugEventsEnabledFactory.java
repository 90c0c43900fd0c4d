/*
 * Exposes GuestStarModule.provideGuestStarDebugEventsEnabled as a Boolean binding. get() passes
 * the preferences provider itself rather than a resolved instance, so the module decides whether
 * and when CommunityDebugSharedPreferences is read.
 */
package tv.twitch.android.shared.gueststar;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;

public final class GuestStarModule_ProvideGuestStarDebugEventsEnabledFactory implements Factory<Boolean> {
  private final GuestStarModule module;

  private final Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider;

  public GuestStarModule_ProvideGuestStarDebugEventsEnabledFactory(GuestStarModule module,
      Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider) {
    this.module = module;
    this.communityDebugSharedPreferencesProvider = communityDebugSharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    return provideGuestStarDebugEventsEnabled(module, communityDebugSharedPreferencesProvider);
  }

  public static GuestStarModule_ProvideGuestStarDebugEventsEnabledFactory create(
      GuestStarModule module,
      Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider) {
    return new GuestStarModule_ProvideGuestStarDebugEventsEnabledFactory(module, communityDebugSharedPreferencesProvider);
  }

  /**
   * get() autoboxes the primitive boolean result, so the binding never yields null; the module
   * receives the provider unresolved and may never call it.
   */
  public static boolean provideGuestStarDebugEventsEnabled(GuestStarModule instance,
      Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider) {
    return instance.provideGuestStarDebugEventsEnabled(communityDebugSharedPreferencesProvider);
  }
}
