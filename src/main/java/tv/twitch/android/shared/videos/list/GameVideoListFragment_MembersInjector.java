package tv.twitch.android.shared.videos.list;

import dagger.MembersInjector;

import tv.twitch.android.shared.api.pub.VodRequestType;

public final class GameVideoListFragment_MembersInjector implements MembersInjector<GameVideoListFragment> {
  public static void injectMPresenter(GameVideoListFragment instance, VideoListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMVodRequestType(GameVideoListFragment instance,
      VodRequestType mVodRequestType) {
    instance.mVodRequestType = mVodRequestType;
  }
}
