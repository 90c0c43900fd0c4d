/*
 * Sets the presenter, argument Bundle, landscape chat helper and window insets helper on a
 * TheatreModeFragment.Hosted. injectMembers resolves each provider once and routes the value
 * through a static inject method that assigns the field directly, so the fragment's fields cannot
 * be private. Each static method can also be used by itself to set one field, for example when
 * building the fragment by hand.
 */
package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

public final class TheatreModeFragment_Hosted_MembersInjector implements MembersInjector<TheatreModeFragment.Hosted> {
  private final Provider<TheatreModePresenter> presenterProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider;

  public TheatreModeFragment_Hosted_MembersInjector(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.bundleProvider = bundleProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.activityWindowInsetsListenerHelperProvider = activityWindowInsetsListenerHelperProvider;
  }

  @Override
  public void injectMembers(TheatreModeFragment.Hosted instance) {
    // The four providers are resolved in a fixed order, presenter first, then bundle, chat helper
    // and insets helper; any value the fragment already had is replaced.
    injectPresenter(instance, presenterProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectLandscapeChatHelper(instance, landscapeChatHelperProvider.get());
    injectActivityWindowInsetsListenerHelper(instance, activityWindowInsetsListenerHelperProvider.get());
  }

  /**
   * Wraps the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<TheatreModeFragment.Hosted> create(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    return new TheatreModeFragment_Hosted_MembersInjector(presenterProvider, bundleProvider, landscapeChatHelperProvider, activityWindowInsetsListenerHelperProvider);
  }

  public static void injectPresenter(TheatreModeFragment.Hosted instance, TheatreModePresenter presenter) {
    // Direct assignment with no null check: a null presenter is kept as is, while a null instance
    // throws NullPointerException.
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Hosted instance, Bundle bundle) {
    // The stored Bundle is whatever the Bundle binding provides, which need not be the fragment's
    // own arguments.
    instance.bundle = bundle;
  }

  public static void injectLandscapeChatHelper(TheatreModeFragment.Hosted instance,
      LandscapeChatHelper landscapeChatHelper) {
    instance.landscapeChatHelper = landscapeChatHelper;
  }

  public static void injectActivityWindowInsetsListenerHelper(TheatreModeFragment.Hosted instance,
      ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
    instance.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
  }
}
