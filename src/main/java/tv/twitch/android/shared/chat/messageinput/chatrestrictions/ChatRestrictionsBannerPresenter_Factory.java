/*
 * Builds ChatRestrictionsBannerPresenter for Dagger from nine providers held as fields. get()
 * takes one value from each provider in a fixed order and passes them to the static newInstance,
 * which calls the presenter's constructor with the same arguments in the same order. create is a
 * static equivalent of the constructor for callers that have providers. newInstance serves callers
 * that already have the concrete objects. The field order, the parameter lists and the
 * constructor's parameter order all have to match, because the argument list is positional.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.EmailRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.shared.chat.messageinput.MessageInputPromptPresenter;

public final class ChatRestrictionsBannerPresenter_Factory implements Factory<ChatRestrictionsBannerPresenter> {
  /**
   * Each field keeps a provider rather than a value, so nothing is looked up until get() runs.
   * Every call to get() therefore asks all nine providers again.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider;

  private final Provider<ChatRestrictionsDataFetcher> chatRestrictionsDataFetcherProvider;

  private final Provider<ChatRestrictionsBannerTracker> chatRestrictionsBannerTrackerProvider;

  private final Provider<ExtraViewContainer> extraViewContainerProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<EmailRouter> emailRouterProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  /**
   * Only stores the providers. No provider is called here, so building the factory has no effect
   * on the providers' own objects.
   */
  public ChatRestrictionsBannerPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider,
      Provider<ChatRestrictionsDataFetcher> chatRestrictionsDataFetcherProvider,
      Provider<ChatRestrictionsBannerTracker> chatRestrictionsBannerTrackerProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<EmailRouter> emailRouterProvider,
      Provider<LoginRouter> loginRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider) {
    this.activityProvider = activityProvider;
    this.messageInputPromptPresenterProvider = messageInputPromptPresenterProvider;
    this.chatRestrictionsDataFetcherProvider = chatRestrictionsDataFetcherProvider;
    this.chatRestrictionsBannerTrackerProvider = chatRestrictionsBannerTrackerProvider;
    this.extraViewContainerProvider = extraViewContainerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.emailRouterProvider = emailRouterProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
  }

  @Override
  public ChatRestrictionsBannerPresenter get() {
    // Calls get() on all nine providers, left to right in constructor order, then builds one new
    // presenter from those values. Whether a value is fresh or shared depends on the providers
    // passed in, not on this class.
    return newInstance(activityProvider.get(), messageInputPromptPresenterProvider.get(), chatRestrictionsDataFetcherProvider.get(), chatRestrictionsBannerTrackerProvider.get(), extraViewContainerProvider.get(), twitchAccountManagerProvider.get(), emailRouterProvider.get(), loginRouterProvider.get(), settingsRouterProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does. It keeps the same parameter
   * order, which matches the order of the fields.
   */
  public static ChatRestrictionsBannerPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<MessageInputPromptPresenter> messageInputPromptPresenterProvider,
      Provider<ChatRestrictionsDataFetcher> chatRestrictionsDataFetcherProvider,
      Provider<ChatRestrictionsBannerTracker> chatRestrictionsBannerTrackerProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<EmailRouter> emailRouterProvider,
      Provider<LoginRouter> loginRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider) {
    return new ChatRestrictionsBannerPresenter_Factory(activityProvider, messageInputPromptPresenterProvider, chatRestrictionsDataFetcherProvider, chatRestrictionsBannerTrackerProvider, extraViewContainerProvider, twitchAccountManagerProvider, emailRouterProvider, loginRouterProvider, settingsRouterProvider);
  }

  /**
   * Builds the presenter directly from ready objects with no providers involved. get() relies on
   * it, so changing the constructor's parameters means changing this list and the call in get()
   * together.
   */
  public static ChatRestrictionsBannerPresenter newInstance(FragmentActivity activity,
      MessageInputPromptPresenter messageInputPromptPresenter,
      ChatRestrictionsDataFetcher chatRestrictionsDataFetcher,
      ChatRestrictionsBannerTracker chatRestrictionsBannerTracker,
      ExtraViewContainer extraViewContainer, TwitchAccountManager twitchAccountManager,
      EmailRouter emailRouter, LoginRouter loginRouter, SettingsRouter settingsRouter) {
    // Each call creates a new presenter. Nothing is cached in this factory.
    return new ChatRestrictionsBannerPresenter(activity, messageInputPromptPresenter, chatRestrictionsDataFetcher, chatRestrictionsBannerTracker, extraViewContainer, twitchAccountManager, emailRouter, loginRouter, settingsRouter);
  }
}
