/*
 * Assembles GuestStarSessionResponseRepository objects from five providers: the API, a channel ID,
 * a pubsub client, a profile info parser and an RxJava Scheduler. create only keeps the providers.
 * get() resolves all five in constructor order and hands them to newInstance, which builds a new
 * repository each time. The channel ID arrives boxed as an Integer and is unboxed before the
 * constructor call.
 */
package tv.twitch.android.shared.gueststar.network;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.ProfileInfoParser;
import tv.twitch.android.shared.gueststar.network.pubsub.IGuestStarChannelPubSubClient;

public final class GuestStarSessionResponseRepository_Factory implements Factory<GuestStarSessionResponseRepository> {
  private final Provider<GuestStarApi> guestStarApiProvider;

  /**
   * Yields a boxed Integer; a null from it would make the intValue() call in get() throw a
   * NullPointerException.
   */
  private final Provider<Integer> channelIdProvider;

  private final Provider<IGuestStarChannelPubSubClient> guestStarChannelPubsubClientProvider;

  private final Provider<ProfileInfoParser> profileInfoParserProvider;

  private final Provider<Scheduler> schedulerProvider;

  public GuestStarSessionResponseRepository_Factory(Provider<GuestStarApi> guestStarApiProvider,
      Provider<Integer> channelIdProvider,
      Provider<IGuestStarChannelPubSubClient> guestStarChannelPubsubClientProvider,
      Provider<ProfileInfoParser> profileInfoParserProvider,
      Provider<Scheduler> schedulerProvider) {
    this.guestStarApiProvider = guestStarApiProvider;
    this.channelIdProvider = channelIdProvider;
    this.guestStarChannelPubsubClientProvider = guestStarChannelPubsubClientProvider;
    this.profileInfoParserProvider = profileInfoParserProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GuestStarSessionResponseRepository get() {
    // Arguments resolve left to right, so the API provider is queried first and the scheduler
    // last. intValue() turns the channel ID into the int the constructor takes; for example,
    // Integer 42 becomes 42.
    return newInstance(guestStarApiProvider.get(), channelIdProvider.get().intValue(), guestStarChannelPubsubClientProvider.get(), profileInfoParserProvider.get(), schedulerProvider.get());
  }

  public static GuestStarSessionResponseRepository_Factory create(
      Provider<GuestStarApi> guestStarApiProvider, Provider<Integer> channelIdProvider,
      Provider<IGuestStarChannelPubSubClient> guestStarChannelPubsubClientProvider,
      Provider<ProfileInfoParser> profileInfoParserProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GuestStarSessionResponseRepository_Factory(guestStarApiProvider, channelIdProvider, guestStarChannelPubsubClientProvider, profileInfoParserProvider, schedulerProvider);
  }

  public static GuestStarSessionResponseRepository newInstance(GuestStarApi guestStarApi,
      int channelId, IGuestStarChannelPubSubClient guestStarChannelPubsubClient,
      ProfileInfoParser profileInfoParser, Scheduler scheduler) {
    return new GuestStarSessionResponseRepository(guestStarApi, channelId, guestStarChannelPubsubClient, profileInfoParser, scheduler);
  }
}
