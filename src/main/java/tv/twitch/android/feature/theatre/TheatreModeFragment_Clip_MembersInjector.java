package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

/**
 * Each inject method assigns one field directly, so those fields must stay visible to this
 * package. A private field would break the assignment. No null check is made, and a second call
 * overwrites the earlier value.
 */
public final class TheatreModeFragment_Clip_MembersInjector implements MembersInjector<TheatreModeFragment.Clip> {
  public static void injectPresenter(TheatreModeFragment.Clip instance, TheatreModePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Clip instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectLandscapeChatHelper(TheatreModeFragment.Clip instance,
      LandscapeChatHelper landscapeChatHelper) {
    instance.landscapeChatHelper = landscapeChatHelper;
  }

  public static void injectActivityWindowInsetsListenerHelper(TheatreModeFragment.Clip instance,
      ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
    instance.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
  }
}
