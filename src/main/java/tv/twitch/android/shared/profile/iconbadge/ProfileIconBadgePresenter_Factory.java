/*
 * Builds ProfileIconBadgePresenter objects for Dagger: the constructor keeps two providers, get()
 * takes one BroadcastProvider and one ProfileIconBadgeUpdater from them and hands both to
 * newInstance, which calls the presenter constructor. create() is a static way to build the
 * factory from the same two providers.
 */
package tv.twitch.android.shared.profile.iconbadge;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastProvider;

public final class ProfileIconBadgePresenter_Factory implements Factory<ProfileIconBadgePresenter> {
  private final Provider<BroadcastProvider> broadcastProvider;

  private final Provider<ProfileIconBadgeUpdater> profileIconBadgeUpdaterProvider;

  public ProfileIconBadgePresenter_Factory(Provider<BroadcastProvider> broadcastProvider,
      Provider<ProfileIconBadgeUpdater> profileIconBadgeUpdaterProvider) {
    this.broadcastProvider = broadcastProvider;
    this.profileIconBadgeUpdaterProvider = profileIconBadgeUpdaterProvider;
  }

  @Override
  public ProfileIconBadgePresenter get() {
    // Both providers are asked again on every call and nothing is cached here, so whether
    // presenters share these dependencies depends only on how the providers are scoped.
    return newInstance(broadcastProvider.get(), profileIconBadgeUpdaterProvider.get());
  }

  public static ProfileIconBadgePresenter_Factory create(
      Provider<BroadcastProvider> broadcastProvider,
      Provider<ProfileIconBadgeUpdater> profileIconBadgeUpdaterProvider) {
    return new ProfileIconBadgePresenter_Factory(broadcastProvider, profileIconBadgeUpdaterProvider);
  }

  public static ProfileIconBadgePresenter newInstance(BroadcastProvider broadcastProvider,
      ProfileIconBadgeUpdater profileIconBadgeUpdater) {
    return new ProfileIconBadgePresenter(broadcastProvider, profileIconBadgeUpdater);
  }
}
