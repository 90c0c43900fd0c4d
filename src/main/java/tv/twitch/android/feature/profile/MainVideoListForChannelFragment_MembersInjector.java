/*
 * Puts a ChannelVideosContentProvider into a MainVideoListForChannelFragment's presenter field.
 * injectMembers resolves the stored provider once per call and hands the value to the static
 * setter, which does the write.
 */
package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainVideoListForChannelFragment_MembersInjector implements MembersInjector<MainVideoListForChannelFragment> {
  private final Provider<ChannelVideosContentProvider> presenterProvider;

  public MainVideoListForChannelFragment_MembersInjector(Provider<ChannelVideosContentProvider> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainVideoListForChannelFragment> create(Provider<ChannelVideosContentProvider> presenterProvider) {
    return new MainVideoListForChannelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainVideoListForChannelFragment instance) {
    // A new get happens on each injection, so re-injecting can swap the presenter depending on the
    // binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MainVideoListForChannelFragment instance,
      ChannelVideosContentProvider presenter) {
    instance.presenter = presenter;
  }
}
