/*
 * Injects a TheatreModeFragment.Live with its presenter, argument Bundle, landscape chat helper
 * and window insets helper. injectMembers takes one value from each provider and passes it to the
 * matching static inject method, which assigns the fragment's field directly, so those fields must
 * be visible from this package. The static methods also work alone to set one field without a
 * provider.
 */
package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

public final class TheatreModeFragment_Live_MembersInjector implements MembersInjector<TheatreModeFragment.Live> {
  private final Provider<TheatreModePresenter> presenterProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider;

  public TheatreModeFragment_Live_MembersInjector(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.bundleProvider = bundleProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.activityWindowInsetsListenerHelperProvider = activityWindowInsetsListenerHelperProvider;
  }

  @Override
  public void injectMembers(TheatreModeFragment.Live instance) {
    // Values are fetched fresh on every call and overwrite the fragment's current fields, so a
    // second injection replaces all four, in the order presenter, bundle, chat helper, insets
    // helper.
    injectPresenter(instance, presenterProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectLandscapeChatHelper(instance, landscapeChatHelperProvider.get());
    injectActivityWindowInsetsListenerHelper(instance, activityWindowInsetsListenerHelperProvider.get());
  }

  /**
   * Hands back the injector typed as MembersInjector, leaving callers tied only to the interface.
   */
  public static MembersInjector<TheatreModeFragment.Live> create(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    return new TheatreModeFragment_Live_MembersInjector(presenterProvider, bundleProvider, landscapeChatHelperProvider, activityWindowInsetsListenerHelperProvider);
  }

  public static void injectPresenter(TheatreModeFragment.Live instance, TheatreModePresenter presenter) {
    // No null check is made: a null presenter is stored unchanged, and a null fragment throws
    // NullPointerException.
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Live instance, Bundle bundle) {
    // The Bundle comes from its own binding, so it is not necessarily the Bundle the fragment got
    // as its arguments.
    instance.bundle = bundle;
  }

  public static void injectLandscapeChatHelper(TheatreModeFragment.Live instance,
      LandscapeChatHelper landscapeChatHelper) {
    instance.landscapeChatHelper = landscapeChatHelper;
  }

  public static void injectActivityWindowInsetsListenerHelper(TheatreModeFragment.Live instance,
      ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
    instance.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
  }
}
