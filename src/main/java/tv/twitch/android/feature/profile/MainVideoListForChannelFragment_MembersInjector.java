package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

/**
 * Sets the presenter field, which is typed as ChannelVideosContentProvider.
 */
public final class MainVideoListForChannelFragment_MembersInjector implements MembersInjector<MainVideoListForChannelFragment> {
  public static void injectPresenter(
      MainVideoListForChannelFragment instance,
      ChannelVideosContentProvider presenter) {
    instance.presenter = presenter;
  }
}
