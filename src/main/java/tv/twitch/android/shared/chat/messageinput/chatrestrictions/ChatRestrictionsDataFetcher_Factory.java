/*
 * Builds ChatRestrictionsDataFetcher for Dagger from fourteen providers held as fields: chat
 * connection, chat info, follow, subscription, account, user info, date, stream, pubsub and
 * phone-number services, plus a String passed as the screen name. get() takes one value from each
 * provider in the declared order and forwards them to the static newInstance, which passes them
 * unchanged to the fetcher's constructor. create mirrors the constructor for callers holding
 * providers, and newInstance serves callers that already hold the values. Because the arguments
 * are positional, the field order, the three parameter lists and the constructor signature must
 * all stay aligned. Adding or reordering a dependency means editing every one of them.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.PhoneNumberChangedProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.ChatInfoApi;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.util.ChatUtil;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.util.CoreDateUtil;

public final class ChatRestrictionsDataFetcher_Factory implements Factory<ChatRestrictionsDataFetcher> {
  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<ChatInfoApi> chatInfoApiProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * Named without a Provider suffix, but it is still a provider whose value is handed over as the
   * fetcher's logged-in user info argument.
   */
  private final Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider;

  private final Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<IFollowApi> followApiProvider;

  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<ChatUtil> chatUtilProvider;

  /**
   * Also a provider of a PhoneNumberChangedProvider, so get() unwraps one level and passes the
   * inner provider object to the fetcher.
   */
  private final Provider<PhoneNumberChangedProvider> phoneNumberChangedProvider;

  /**
   * Supplies the screenName argument. It is the only plain String among the dependencies, and it
   * goes last, so whatever string this provider returns at get() time is the value the fetcher
   * receives.
   */
  private final Provider<String> screenNameProvider;

  /**
   * Only stores the fourteen providers. No provider is called until get(), so building the factory
   * has no effect on the providers' own objects.
   */
  public ChatRestrictionsDataFetcher_Factory(
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatInfoApi> chatInfoApiProvider, Provider<FollowsManager> followsManagerProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider,
      Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider,
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<IFollowApi> followApiProvider,
      Provider<IStreamApi> streamApiProvider, Provider<PubSubController> pubSubControllerProvider,
      Provider<ChatUtil> chatUtilProvider,
      Provider<PhoneNumberChangedProvider> phoneNumberChangedProvider,
      Provider<String> screenNameProvider) {
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.chatInfoApiProvider = chatInfoApiProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.loggedInUserInfoProvider = loggedInUserInfoProvider;
    this.subscriptionEligibilityFetcherProvider = subscriptionEligibilityFetcherProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.followApiProvider = followApiProvider;
    this.streamApiProvider = streamApiProvider;
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.chatUtilProvider = chatUtilProvider;
    this.phoneNumberChangedProvider = phoneNumberChangedProvider;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public ChatRestrictionsDataFetcher get() {
    // Calls get() on all fourteen providers, left to right in the same order as the fields, and
    // builds one new fetcher per call. Whether each dependency is new or shared is decided by the
    // providers supplied, not here. The screen name is read afresh on every call.
    return newInstance(chatConnectionControllerProvider.get(), chatInfoApiProvider.get(), followsManagerProvider.get(), userSubscriptionsManagerProvider.get(), twitchAccountManagerProvider.get(), loggedInUserInfoProvider.get(), subscriptionEligibilityFetcherProvider.get(), coreDateUtilProvider.get(), followApiProvider.get(), streamApiProvider.get(), pubSubControllerProvider.get(), chatUtilProvider.get(), phoneNumberChangedProvider.get(), screenNameProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same positional order.
   */
  public static ChatRestrictionsDataFetcher_Factory create(
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatInfoApi> chatInfoApiProvider, Provider<FollowsManager> followsManagerProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider,
      Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider,
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<IFollowApi> followApiProvider,
      Provider<IStreamApi> streamApiProvider, Provider<PubSubController> pubSubControllerProvider,
      Provider<ChatUtil> chatUtilProvider,
      Provider<PhoneNumberChangedProvider> phoneNumberChangedProvider,
      Provider<String> screenNameProvider) {
    return new ChatRestrictionsDataFetcher_Factory(chatConnectionControllerProvider, chatInfoApiProvider, followsManagerProvider, userSubscriptionsManagerProvider, twitchAccountManagerProvider, loggedInUserInfoProvider, subscriptionEligibilityFetcherProvider, coreDateUtilProvider, followApiProvider, streamApiProvider, pubSubControllerProvider, chatUtilProvider, phoneNumberChangedProvider, screenNameProvider);
  }

  /**
   * Builds the fetcher from concrete values with no providers involved. get() also goes through
   * here, so this is the single place that calls the fetcher's constructor.
   */
  public static ChatRestrictionsDataFetcher newInstance(
      ChatConnectionController chatConnectionController, ChatInfoApi chatInfoApi,
      FollowsManager followsManager, UserSubscriptionsManager userSubscriptionsManager,
      TwitchAccountManager twitchAccountManager, LoggedInUserInfoProvider loggedInUserInfoProvider,
      SubscriptionEligibilityFetcher subscriptionEligibilityFetcher, CoreDateUtil coreDateUtil,
      IFollowApi followApi, IStreamApi streamApi, PubSubController pubSubController,
      ChatUtil chatUtil, PhoneNumberChangedProvider phoneNumberChangedProvider, String screenName) {
    // Forwards every argument in order. Swapping two arguments of the same type, such as two
    // services that share an interface, would not fail to compile, so the order needs care when
    // this list is edited.
    return new ChatRestrictionsDataFetcher(chatConnectionController, chatInfoApi, followsManager, userSubscriptionsManager, twitchAccountManager, loggedInUserInfoProvider, subscriptionEligibilityFetcher, coreDateUtil, followApi, streamApi, pubSubController, chatUtil, phoneNumberChangedProvider, screenName);
  }
}
