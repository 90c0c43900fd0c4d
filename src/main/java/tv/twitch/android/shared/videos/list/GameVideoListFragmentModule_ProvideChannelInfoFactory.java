/*
 * Supplies ChannelInfo to Dagger by calling provideChannelInfo on the module it holds. get asks
 * the module again on every call and keeps nothing, so whether callers share one object depends on
 * the module.
 */
package tv.twitch.android.shared.videos.list;

import dagger.internal.Factory;

import tv.twitch.android.models.channel.ChannelInfo;

public final class GameVideoListFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final GameVideoListFragmentModule module;

  public GameVideoListFragmentModule_ProvideChannelInfoFactory(GameVideoListFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module);
  }

  public static GameVideoListFragmentModule_ProvideChannelInfoFactory create(GameVideoListFragmentModule module) {
    return new GameVideoListFragmentModule_ProvideChannelInfoFactory(module);
  }

  public static ChannelInfo provideChannelInfo(GameVideoListFragmentModule instance) {
    return instance.provideChannelInfo();
  }
}
