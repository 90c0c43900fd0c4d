/*
 * Supplies the IVideoBookmarkApi.BookmarkMedium value chosen by the module. get calls
 * provideStreamMarkerMedium, which takes no inputs, on each request.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.api.pub.IVideoBookmarkApi;

public final class ChannelChatViewModule_ProvideStreamMarkerMediumFactory implements Factory<IVideoBookmarkApi.BookmarkMedium> {
  private final ChannelChatViewModule module;

  public ChannelChatViewModule_ProvideStreamMarkerMediumFactory(ChannelChatViewModule module) {
    this.module = module;
  }

  @Override
  public IVideoBookmarkApi.BookmarkMedium get() {
    // No provider is involved, so the result depends only on the module instance passed to the
    // constructor.
    return provideStreamMarkerMedium(module);
  }

  public static ChannelChatViewModule_ProvideStreamMarkerMediumFactory create(
      ChannelChatViewModule module) {
    return new ChannelChatViewModule_ProvideStreamMarkerMediumFactory(module);
  }

  public static IVideoBookmarkApi.BookmarkMedium provideStreamMarkerMedium(ChannelChatViewModule instance) {
    // checkNotNullFromProvides turns a null medium into a NullPointerException, so consumers that
    // get injected always receive a value.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamMarkerMedium());
  }
}
