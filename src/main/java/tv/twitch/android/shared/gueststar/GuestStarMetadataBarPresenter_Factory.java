/*
 * Builds GuestStarMetadataBarPresenter for Dagger from the request-to-join repository, the
 * metadata bar view delegate factory and two child presenters: the live guests presenter and the
 * debug metadata bar presenter. get() resolves all four providers, so obtaining this presenter
 * also obtains both children, which may mean building them and their own dependencies. newInstance
 * is the single constructor call site.
 */
package tv.twitch.android.shared.gueststar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestStarMetadataBarPresenter_Factory implements Factory<GuestStarMetadataBarPresenter> {
  private final Provider<GuestStarRequestToJoinRepository> guestStarRepositoryProvider;

  private final Provider<GuestStarMetadataBarViewDelegateFactory> guestStarMetadataBarViewDelegateFactoryProvider;

  /**
   * Child presenters arrive as finished objects, so they are fully resolved before this
   * presenter's constructor runs.
   */
  private final Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider;

  private final Provider<GuestStarDebugMetadataBarPresenter> guestStarDebugMetadataBarPresenterProvider;

  public GuestStarMetadataBarPresenter_Factory(
      Provider<GuestStarRequestToJoinRepository> guestStarRepositoryProvider,
      Provider<GuestStarMetadataBarViewDelegateFactory> guestStarMetadataBarViewDelegateFactoryProvider,
      Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider,
      Provider<GuestStarDebugMetadataBarPresenter> guestStarDebugMetadataBarPresenterProvider) {
    this.guestStarRepositoryProvider = guestStarRepositoryProvider;
    this.guestStarMetadataBarViewDelegateFactoryProvider = guestStarMetadataBarViewDelegateFactoryProvider;
    this.guestStarLiveGuestsPresenterProvider = guestStarLiveGuestsPresenterProvider;
    this.guestStarDebugMetadataBarPresenterProvider = guestStarDebugMetadataBarPresenterProvider;
  }

  /**
   * Resolution order is repository, view delegate factory, live guests presenter, then debug
   * presenter. If a later provider throws, the objects already resolved are dropped without being
   * used.
   */
  @Override
  public GuestStarMetadataBarPresenter get() {
    return newInstance(guestStarRepositoryProvider.get(), guestStarMetadataBarViewDelegateFactoryProvider.get(), guestStarLiveGuestsPresenterProvider.get(), guestStarDebugMetadataBarPresenterProvider.get());
  }

  public static GuestStarMetadataBarPresenter_Factory create(
      Provider<GuestStarRequestToJoinRepository> guestStarRepositoryProvider,
      Provider<GuestStarMetadataBarViewDelegateFactory> guestStarMetadataBarViewDelegateFactoryProvider,
      Provider<GuestStarLiveGuestsPresenter> guestStarLiveGuestsPresenterProvider,
      Provider<GuestStarDebugMetadataBarPresenter> guestStarDebugMetadataBarPresenterProvider) {
    return new GuestStarMetadataBarPresenter_Factory(guestStarRepositoryProvider, guestStarMetadataBarViewDelegateFactoryProvider, guestStarLiveGuestsPresenterProvider, guestStarDebugMetadataBarPresenterProvider);
  }

  public static GuestStarMetadataBarPresenter newInstance(
      GuestStarRequestToJoinRepository guestStarRepository,
      GuestStarMetadataBarViewDelegateFactory guestStarMetadataBarViewDelegateFactory,
      GuestStarLiveGuestsPresenter guestStarLiveGuestsPresenter,
      GuestStarDebugMetadataBarPresenter guestStarDebugMetadataBarPresenter) {
    return new GuestStarMetadataBarPresenter(guestStarRepository, guestStarMetadataBarViewDelegateFactory, guestStarLiveGuestsPresenter, guestStarDebugMetadataBarPresenter);
  }
}
