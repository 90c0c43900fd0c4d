/*
 * Sets four fields of a ChannelVideoListFragment from Dagger providers: the video list presenter,
 * the VOD request type, the videos context and a section header string. The constructor and create
 * only store the providers, and nothing is resolved until injectMembers runs. injectMembers then
 * calls get once on each provider and passes each value to its static setter. The setters write
 * the fragment's non-private fields directly, so any single field can also be set on its own
 * without touching the other three.
 */
package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import javax.inject.Named;

import tv.twitch.android.shared.api.pub.VodRequestType;
import tv.twitch.android.shared.videos.list.VideoListPresenter;

public final class ChannelVideoListFragment_MembersInjector implements MembersInjector<ChannelVideoListFragment> {
  private final Provider<VideoListPresenter> videoListPresenterProvider;
  private final Provider<VodRequestType> vodRequestTypeProvider;
  private final Provider<VideoListPresenter.VideosContext> videosContextProvider;
  private final Provider<String> sectionHeaderProvider;

  /**
   * Only keeps the four providers; no dependency is created here, so building this injector costs
   * nothing until a fragment is injected.
   */
  public ChannelVideoListFragment_MembersInjector(Provider<VideoListPresenter> videoListPresenterProvider, Provider<VodRequestType> vodRequestTypeProvider, Provider<VideoListPresenter.VideosContext> videosContextProvider, Provider<String> sectionHeaderProvider) {
    this.videoListPresenterProvider = videoListPresenterProvider;
    this.vodRequestTypeProvider = vodRequestTypeProvider;
    this.videosContextProvider = videosContextProvider;
    this.sectionHeaderProvider = sectionHeaderProvider;
  }

  /**
   * Static entry point that Dagger wiring calls, returning the same injector the public
   * constructor would build.
   */
  public static MembersInjector<ChannelVideoListFragment> create(Provider<VideoListPresenter> videoListPresenterProvider, Provider<VodRequestType> vodRequestTypeProvider, Provider<VideoListPresenter.VideosContext> videosContextProvider, Provider<String> sectionHeaderProvider) {
    return new ChannelVideoListFragment_MembersInjector(videoListPresenterProvider, vodRequestTypeProvider, videosContextProvider, sectionHeaderProvider);
  }

  @Override
  public void injectMembers(ChannelVideoListFragment instance) {
    // The four fields are assigned in this fixed order, and every call asks each provider again.
    // Injecting the same fragment twice can therefore replace the fields with different objects,
    // depending on how each binding is scoped.
    injectVideoListPresenter(instance, videoListPresenterProvider.get());
    injectVodRequestType(instance, vodRequestTypeProvider.get());
    injectVideosContext(instance, videosContextProvider.get());
    injectSectionHeader(instance, sectionHeaderProvider.get());
  }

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

  @Named("sectionHeader")
  public static void injectSectionHeader(ChannelVideoListFragment instance, String sectionHeader) {
    instance.sectionHeader = sectionHeader;
  }
}
