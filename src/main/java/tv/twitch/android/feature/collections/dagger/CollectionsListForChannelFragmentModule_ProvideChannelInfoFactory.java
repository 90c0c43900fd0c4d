/*
 * Provides the ChannelInfo for the channel collections list by passing the
 * CollectionsListForChannelFragment from its provider to the module's provideChannelInfo. The
 * result is null-checked before return, and create plus the static provideChannelInfo allow
 * building the factory or calling the logic directly.
 */
package tv.twitch.android.feature.collections.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.collections.channel.CollectionsListForChannelFragment;
import tv.twitch.android.models.channel.ChannelInfo;

public final class CollectionsListForChannelFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final CollectionsListForChannelFragmentModule module;

  private final Provider<CollectionsListForChannelFragment> fragmentProvider;

  public CollectionsListForChannelFragmentModule_ProvideChannelInfoFactory(
      CollectionsListForChannelFragmentModule module,
      Provider<CollectionsListForChannelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChannelInfo get() {
    // The fragment is looked up on each get, so the channel info comes from whatever fragment the
    // provider returns at that moment.
    return provideChannelInfo(module, fragmentProvider.get());
  }

  public static CollectionsListForChannelFragmentModule_ProvideChannelInfoFactory create(
      CollectionsListForChannelFragmentModule module,
      Provider<CollectionsListForChannelFragment> fragmentProvider) {
    return new CollectionsListForChannelFragmentModule_ProvideChannelInfoFactory(module, fragmentProvider);
  }

  public static ChannelInfo provideChannelInfo(CollectionsListForChannelFragmentModule instance,
      CollectionsListForChannelFragment fragment) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelInfo(fragment));
  }
}
