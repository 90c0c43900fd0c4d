package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

/**
 * Each method writes exactly one field and none depends on another being set first, so the call
 * order is free. The fields must stay non-private for these assignments to compile.
 */
public final class TheatreModeFragment_Live_MembersInjector implements MembersInjector<TheatreModeFragment.Live> {
  public static void injectPresenter(TheatreModeFragment.Live instance, TheatreModePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Live instance, Bundle bundle) {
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
