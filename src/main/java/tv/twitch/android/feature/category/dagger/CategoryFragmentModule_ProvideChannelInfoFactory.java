/*
 * Supplies the ChannelInfo that CategoryFragmentModule's provideChannelInfo() returns, read from
 * the module stored at construction.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;

import tv.twitch.android.models.channel.ChannelInfo;

public final class CategoryFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideChannelInfoFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public ChannelInfo get() {
    return provideChannelInfo(module);
  }

  public static CategoryFragmentModule_ProvideChannelInfoFactory create(CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideChannelInfoFactory(module);
  }

  /**
   * Static, so callers with a module skip the factory. The result is returned with no null check,
   * unlike the fragment-delegate factory.
   */
  public static ChannelInfo provideChannelInfo(CategoryFragmentModule instance) {
    return instance.provideChannelInfo();
  }
}
