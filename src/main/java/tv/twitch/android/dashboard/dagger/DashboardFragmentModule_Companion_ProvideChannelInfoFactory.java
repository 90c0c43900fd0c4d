/*
 * Produces the dashboard's ChannelInfo by reading it out of an argument Bundle. Each get obtains
 * the Bundle from argsProvider and hands it to the companion's provideChannelInfo. The static form
 * takes a Bundle directly.
 */
package tv.twitch.android.dashboard.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;

public final class DashboardFragmentModule_Companion_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
  private final Provider<Bundle> argsProvider;

  public DashboardFragmentModule_Companion_ProvideChannelInfoFactory(
      Provider<Bundle> argsProvider) {
    this.argsProvider = argsProvider;
  }

  @Override
  public ChannelInfo get() {
    // The Bundle is resolved on every call, so repeated gets reread the arguments unless the
    // Bundle binding is scoped.
    return provideChannelInfo(argsProvider.get());
  }

  public static DashboardFragmentModule_Companion_ProvideChannelInfoFactory create(
      Provider<Bundle> argsProvider) {
    return new DashboardFragmentModule_Companion_ProvideChannelInfoFactory(argsProvider);
  }

  public static ChannelInfo provideChannelInfo(Bundle args) {
    // If the companion yields null, for example when no channel info can be produced, this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideChannelInfo(args));
  }
}
