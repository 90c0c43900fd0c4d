package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

/**
 * These assignments reach the fragment's fields directly and require them to stay visible to this
 * package. Nothing checks for null. Calling a method again overwrites what an earlier call stored.
 */
public final class TheatreModeFragment_Vod_MembersInjector implements MembersInjector<TheatreModeFragment.Vod> {
  public static void injectPresenter(TheatreModeFragment.Vod instance, TheatreModePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Vod instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectLandscapeChatHelper(TheatreModeFragment.Vod instance,
      LandscapeChatHelper landscapeChatHelper) {
    instance.landscapeChatHelper = landscapeChatHelper;
  }

  public static void injectActivityWindowInsetsListenerHelper(TheatreModeFragment.Vod instance,
      ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
    instance.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
  }
}
