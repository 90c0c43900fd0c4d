/*
 * Builds GuestStarLiveGuestsPresenter for Dagger from four providers: the live guests adapter
 * binder, the live guests view delegate factory, a DataUpdater of TheatreChatRequest and the
 * request-to-join repository. The factory holds only providers; each get() resolves all four in
 * constructor order and passes them to newInstance, the single place the presenter constructor is
 * called. Any change to that constructor's parameters must be mirrored in the fields, the
 * constructor, create, newInstance and get().
 */
package tv.twitch.android.shared.gueststar;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;

public final class GuestStarLiveGuestsPresenter_Factory implements Factory<GuestStarLiveGuestsPresenter> {
  private final Provider<GuestStarLiveGuestsAdapterBinder> guestStarLiveGuestsAdapterBinderProvider;

  private final Provider<GuestStarLiveGuestsViewDelegateFactory> guestStarLiveGuestsViewDelegateFactoryProvider;

  /**
   * Dagger keys bindings by the full generic type, so this must match a
   * DataUpdater<TheatreChatRequest> binding exactly; a binding for a raw or differently
   * parameterised DataUpdater will not satisfy it.
   */
  private final Provider<DataUpdater<TheatreChatRequest>> theatreChatRequestUpdaterProvider;

  /**
   * GuestStarMetadataBarPresenter_Factory injects the same repository type, so the two presenters
   * share one instance only if the component scopes that binding.
   */
  private final Provider<GuestStarRequestToJoinRepository> guestStarRequestToJoinRepositoryProvider;

  public GuestStarLiveGuestsPresenter_Factory(
      Provider<GuestStarLiveGuestsAdapterBinder> guestStarLiveGuestsAdapterBinderProvider,
      Provider<GuestStarLiveGuestsViewDelegateFactory> guestStarLiveGuestsViewDelegateFactoryProvider,
      Provider<DataUpdater<TheatreChatRequest>> theatreChatRequestUpdaterProvider,
      Provider<GuestStarRequestToJoinRepository> guestStarRequestToJoinRepositoryProvider) {
    this.guestStarLiveGuestsAdapterBinderProvider = guestStarLiveGuestsAdapterBinderProvider;
    this.guestStarLiveGuestsViewDelegateFactoryProvider = guestStarLiveGuestsViewDelegateFactoryProvider;
    this.theatreChatRequestUpdaterProvider = theatreChatRequestUpdaterProvider;
    this.guestStarRequestToJoinRepositoryProvider = guestStarRequestToJoinRepositoryProvider;
  }

  /**
   * Every call builds a new presenter. Provider scoping decides whether its four dependencies are
   * new or shared.
   */
  @Override
  public GuestStarLiveGuestsPresenter get() {
    return newInstance(guestStarLiveGuestsAdapterBinderProvider.get(), guestStarLiveGuestsViewDelegateFactoryProvider.get(), theatreChatRequestUpdaterProvider.get(), guestStarRequestToJoinRepositoryProvider.get());
  }

  public static GuestStarLiveGuestsPresenter_Factory create(
      Provider<GuestStarLiveGuestsAdapterBinder> guestStarLiveGuestsAdapterBinderProvider,
      Provider<GuestStarLiveGuestsViewDelegateFactory> guestStarLiveGuestsViewDelegateFactoryProvider,
      Provider<DataUpdater<TheatreChatRequest>> theatreChatRequestUpdaterProvider,
      Provider<GuestStarRequestToJoinRepository> guestStarRequestToJoinRepositoryProvider) {
    return new GuestStarLiveGuestsPresenter_Factory(guestStarLiveGuestsAdapterBinderProvider, guestStarLiveGuestsViewDelegateFactoryProvider, theatreChatRequestUpdaterProvider, guestStarRequestToJoinRepositoryProvider);
  }

  public static GuestStarLiveGuestsPresenter newInstance(
      GuestStarLiveGuestsAdapterBinder guestStarLiveGuestsAdapterBinder,
      GuestStarLiveGuestsViewDelegateFactory guestStarLiveGuestsViewDelegateFactory,
      DataUpdater<TheatreChatRequest> theatreChatRequestUpdater,
      GuestStarRequestToJoinRepository guestStarRequestToJoinRepository) {
    return new GuestStarLiveGuestsPresenter(guestStarLiveGuestsAdapterBinder, guestStarLiveGuestsViewDelegateFactory, theatreChatRequestUpdater, guestStarRequestToJoinRepository);
  }
}
