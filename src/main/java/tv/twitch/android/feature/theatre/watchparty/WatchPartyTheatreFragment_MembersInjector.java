package tv.twitch.android.feature.theatre.watchparty;

import dagger.MembersInjector;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;

/**
 * Both methods assign the field directly with no null check. The fields must stay non-private, and
 * each is unset until its method runs.
 */
public final class WatchPartyTheatreFragment_MembersInjector implements MembersInjector<WatchPartyTheatreFragment> {
  public static void injectWatchPartyTheatrePresenter(
      WatchPartyTheatreFragment instance, WatchPartyTheatrePresenter watchPartyTheatrePresenter) {
    instance.watchPartyTheatrePresenter = watchPartyTheatrePresenter;
  }

  public static void injectMActivityWindowInsetsListenerHelper(
      WatchPartyTheatreFragment instance,
      ActivityWindowInsetsListenerHelper mActivityWindowInsetsListenerHelper) {
    instance.mActivityWindowInsetsListenerHelper = mActivityWindowInsetsListenerHelper;
  }
}
