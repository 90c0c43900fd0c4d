package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import javax.inject.Named;

import tv.twitch.android.shared.api.pub.VodRequestType;
import tv.twitch.android.shared.videos.list.VideoListPresenter;

/**
 * Each static method writes one injected field straight onto the fragment, so those fields cannot
 * be private.
 */
public final class ChannelVideoListFragment_MembersInjector implements MembersInjector<ChannelVideoListFragment> {
  public static void injectVideoListPresenter(
      ChannelVideoListFragment instance, VideoListPresenter videoListPresenter) {
    instance.videoListPresenter = videoListPresenter;
  }

  public static void injectVodRequestType(
      ChannelVideoListFragment instance, VodRequestType vodRequestType) {
    instance.vodRequestType = vodRequestType;
  }

  public static void injectVideosContext(
      ChannelVideoListFragment instance, VideoListPresenter.VideosContext videosContext) {
    instance.videosContext = videosContext;
  }

  /**
   * The qualifier chooses which String binding becomes the section header, keeping it apart from
   * any other String.
   */
  @Named
  public static void injectSectionHeader(ChannelVideoListFragment instance, String sectionHeader) {
    instance.sectionHeader = sectionHeader;
  }
}
