/*
 * Provides the screen name string for the channel collections list. get obtains a ChannelInfo and
 * a ProfileTrackerHelper from their providers, passes both to the module's provideScreenName, and
 * returns the result after a not-null check. The static create builds the factory from the module
 * and the two providers, while the static provideScreenName runs the same logic on values the
 * caller already has.
 */
package tv.twitch.android.feature.collections.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.analytics.ProfileTrackerHelper;

public final class CollectionsListForChannelFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final CollectionsListForChannelFragmentModule module;

  private final Provider<ChannelInfo> channelInfoProvider;

  private final Provider<ProfileTrackerHelper> profileTrackerHelperProvider;

  public CollectionsListForChannelFragmentModule_ProvideScreenNameFactory(
      CollectionsListForChannelFragmentModule module, Provider<ChannelInfo> channelInfoProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider) {
    this.module = module;
    this.channelInfoProvider = channelInfoProvider;
    this.profileTrackerHelperProvider = profileTrackerHelperProvider;
  }

  @Override
  public String get() {
    // Both providers are read on every call, in argument order: channel info first, then the
    // helper.
    return provideScreenName(module, channelInfoProvider.get(), profileTrackerHelperProvider.get());
  }

  public static CollectionsListForChannelFragmentModule_ProvideScreenNameFactory create(
      CollectionsListForChannelFragmentModule module,
      Provider<ChannelInfo> channelInfoProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider) {
    return new CollectionsListForChannelFragmentModule_ProvideScreenNameFactory(module, channelInfoProvider, profileTrackerHelperProvider);
  }

  public static String provideScreenName(CollectionsListForChannelFragmentModule instance,
      ChannelInfo channelInfo, ProfileTrackerHelper profileTrackerHelper) {
    // A null name from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName(channelInfo, profileTrackerHelper));
  }
}
