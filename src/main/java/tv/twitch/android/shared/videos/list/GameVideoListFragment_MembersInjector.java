/*
 * Fills GameVideoListFragment's two @Inject fields. injectMembers reads the presenter provider,
 * then the VOD request type provider, and writes each value through a static helper. create builds
 * the injector from the two providers, and the static helpers also let a caller set one field
 * directly.
 */
package tv.twitch.android.shared.videos.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.VodRequestType;

public final class GameVideoListFragment_MembersInjector implements MembersInjector<GameVideoListFragment> {
  private final Provider<VideoListPresenter> mPresenterProvider;

  private final Provider<VodRequestType> mVodRequestTypeProvider;

  public GameVideoListFragment_MembersInjector(Provider<VideoListPresenter> mPresenterProvider,
      Provider<VodRequestType> mVodRequestTypeProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVodRequestTypeProvider = mVodRequestTypeProvider;
  }

  @Override
  public void injectMembers(GameVideoListFragment instance) {
    // The presenter is set before the VOD type. Nothing in the fragment reads either field until
    // its lifecycle methods run, so both must be in place before onCreate.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMVodRequestType(instance, mVodRequestTypeProvider.get());
  }

  public static MembersInjector<GameVideoListFragment> create(
      Provider<VideoListPresenter> mPresenterProvider,
      Provider<VodRequestType> mVodRequestTypeProvider) {
    return new GameVideoListFragment_MembersInjector(mPresenterProvider, mVodRequestTypeProvider);
  }

  /**
   * The fields are assigned directly, which only works because GameVideoListFragment declares them
   * package-private in this same package.
   */
  public static void injectMPresenter(GameVideoListFragment instance, VideoListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMVodRequestType(GameVideoListFragment instance,
      VodRequestType mVodRequestType) {
    instance.mVodRequestType = mVodRequestType;
  }
}
