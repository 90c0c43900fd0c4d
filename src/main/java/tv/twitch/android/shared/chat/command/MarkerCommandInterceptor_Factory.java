/*
 * Creates MarkerCommandInterceptor instances for Dagger from six providers. Besides the activity,
 * live chat source, bookmark API and error handler, two of them carry configuration: a Boolean
 * flag and an IVideoBookmarkApi.BookmarkMedium value. get resolves all six and passes them to
 * newInstance, where the flag is unboxed to a primitive before reaching the constructor.
 */
package tv.twitch.android.shared.chat.command;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;
import tv.twitch.android.shared.chat.LiveChatSource;
import tv.twitch.android.shared.videobookmarks.CreateVideoBookmarkErrorHandler;

public final class MarkerCommandInterceptor_Factory implements Factory<MarkerCommandInterceptor> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<LiveChatSource> liveChatSourceProvider;

  private final Provider<IVideoBookmarkApi> createVideoBookmarkApiProvider;

  private final Provider<CreateVideoBookmarkErrorHandler> createVideoBookmarkErrorHandlerProvider;

  /**
   * Supplies a boxed Boolean that newInstance receives as a primitive boolean, so this provider
   * must never return null.
   */
  private final Provider<Boolean> videoBookmarksEnabledProvider;

  private final Provider<IVideoBookmarkApi.BookmarkMedium> streamMarkerMediumProvider;

  public MarkerCommandInterceptor_Factory(Provider<FragmentActivity> activityProvider,
      Provider<LiveChatSource> liveChatSourceProvider,
      Provider<IVideoBookmarkApi> createVideoBookmarkApiProvider,
      Provider<CreateVideoBookmarkErrorHandler> createVideoBookmarkErrorHandlerProvider,
      Provider<Boolean> videoBookmarksEnabledProvider,
      Provider<IVideoBookmarkApi.BookmarkMedium> streamMarkerMediumProvider) {
    this.activityProvider = activityProvider;
    this.liveChatSourceProvider = liveChatSourceProvider;
    this.createVideoBookmarkApiProvider = createVideoBookmarkApiProvider;
    this.createVideoBookmarkErrorHandlerProvider = createVideoBookmarkErrorHandlerProvider;
    this.videoBookmarksEnabledProvider = videoBookmarksEnabledProvider;
    this.streamMarkerMediumProvider = streamMarkerMediumProvider;
  }

  @Override
  public MarkerCommandInterceptor get() {
    // The value from videoBookmarksEnabledProvider is auto-unboxed when passed to newInstance; a
    // null Boolean would throw a NullPointerException here before any interceptor is built. A
    // provider returning true or false at call time decides the flag for that instance only.
    return newInstance(activityProvider.get(), liveChatSourceProvider.get(), createVideoBookmarkApiProvider.get(), createVideoBookmarkErrorHandlerProvider.get(), videoBookmarksEnabledProvider.get(), streamMarkerMediumProvider.get());
  }

  public static MarkerCommandInterceptor_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<LiveChatSource> liveChatSourceProvider,
      Provider<IVideoBookmarkApi> createVideoBookmarkApiProvider,
      Provider<CreateVideoBookmarkErrorHandler> createVideoBookmarkErrorHandlerProvider,
      Provider<Boolean> videoBookmarksEnabledProvider,
      Provider<IVideoBookmarkApi.BookmarkMedium> streamMarkerMediumProvider) {
    return new MarkerCommandInterceptor_Factory(activityProvider, liveChatSourceProvider, createVideoBookmarkApiProvider, createVideoBookmarkErrorHandlerProvider, videoBookmarksEnabledProvider, streamMarkerMediumProvider);
  }

  /**
   * Takes the flag as a primitive boolean and forwards all six arguments to the constructor in the
   * same order.
   */
  public static MarkerCommandInterceptor newInstance(FragmentActivity activity,
      LiveChatSource liveChatSource, IVideoBookmarkApi createVideoBookmarkApi,
      CreateVideoBookmarkErrorHandler createVideoBookmarkErrorHandler,
      boolean videoBookmarksEnabled, IVideoBookmarkApi.BookmarkMedium streamMarkerMedium) {
    return new MarkerCommandInterceptor(activity, liveChatSource, createVideoBookmarkApi, createVideoBookmarkErrorHandler, videoBookmarksEnabled, streamMarkerMedium);
  }
}
