/*
 * Builds MultiplayerAdsInputProvider objects for Dagger from six providers: the pub-sub
 * controller, the debug event source, a Flowable of AdEvent, the user subscriptions manager, the
 * account manager and a DataProvider of ChannelModel. create wraps the providers in a factory, get
 * resolves each one in constructor order, and newInstance makes the constructor call, which
 * callers can also reach directly with values they already hold.
 */
package tv.twitch.android.feature.mads;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;

public final class MultiplayerAdsInputProvider_Factory implements Factory<MultiplayerAdsInputProvider> {
  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<DebugMultiplayerAdsEventProvider> debugEventProvider;

  /**
   * Typed by the full generic Flowable<AdEvent>, and get hands over whatever this provider returns
   * at that moment, so whether the stream is fresh or shared depends on its binding.
   */
  private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

  private final Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<DataProvider<ChannelModel>> channelProvider;

  public MultiplayerAdsInputProvider_Factory(Provider<PubSubController> pubSubControllerProvider,
      Provider<DebugMultiplayerAdsEventProvider> debugEventProvider,
      Provider<Flowable<AdEvent>> adEventsFlowableProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<DataProvider<ChannelModel>> channelProvider) {
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.debugEventProvider = debugEventProvider;
    this.adEventsFlowableProvider = adEventsFlowableProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.channelProvider = channelProvider;
  }

  /**
   * Argument order must match the MultiplayerAdsInputProvider constructor; since all six types
   * differ, a mismatch fails to compile rather than silently swapping values.
   */
  @Override
  public MultiplayerAdsInputProvider get() {
    return newInstance(pubSubControllerProvider.get(), debugEventProvider.get(), adEventsFlowableProvider.get(), userSubscriptionsManagerProvider.get(), twitchAccountManagerProvider.get(), channelProvider.get());
  }

  /**
   * Holds the providers without calling them, so no dependency is resolved until get runs.
   */
  public static MultiplayerAdsInputProvider_Factory create(
      Provider<PubSubController> pubSubControllerProvider,
      Provider<DebugMultiplayerAdsEventProvider> debugEventProvider,
      Provider<Flowable<AdEvent>> adEventsFlowableProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<DataProvider<ChannelModel>> channelProvider) {
    return new MultiplayerAdsInputProvider_Factory(pubSubControllerProvider, debugEventProvider, adEventsFlowableProvider, userSubscriptionsManagerProvider, twitchAccountManagerProvider, channelProvider);
  }

  /**
   * Direct construction path that skips the providers, so the same constructor can be reached with
   * already resolved values.
   */
  public static MultiplayerAdsInputProvider newInstance(PubSubController pubSubController,
      DebugMultiplayerAdsEventProvider debugEvent, Flowable<AdEvent> adEventsFlowable,
      IUserSubscriptionsManager userSubscriptionsManager,
      TwitchAccountManager twitchAccountManager, DataProvider<ChannelModel> channel) {
    return new MultiplayerAdsInputProvider(pubSubController, debugEvent, adEventsFlowable, userSubscriptionsManager, twitchAccountManager, channel);
  }
}
