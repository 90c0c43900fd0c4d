package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

/**
 * Fields are set by plain assignment, so they must stay non-private and reachable from this
 * package. A null argument is stored as-is. Repeated calls simply replace the previous value.
 */
public final class TheatreModeFragment_Hosted_MembersInjector implements MembersInjector<TheatreModeFragment.Hosted> {
  public static void injectPresenter(TheatreModeFragment.Hosted instance, TheatreModePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Hosted instance, Bundle bundle) {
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
