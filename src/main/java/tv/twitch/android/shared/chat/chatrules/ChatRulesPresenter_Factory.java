/*
 * Creates ChatRulesPresenter objects on demand from seven injected Providers, including the
 * FragmentActivity and a ChatRulesViewDelegateFactory, a type that
 * ChatRulesViewDelegateFactory_Factory can produce. The providers are stored at construction and
 * resolved only inside get(), which forwards the resolved values to newInstance and so to the
 * presenter constructor. create is a static alternative to the constructor. newInstance lets a
 * caller build a presenter from plain values without any providers.
 */
package tv.twitch.android.shared.chat.chatrules;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.ChatInfoApi;
import tv.twitch.android.provider.chat.UnbanRequestApi;
import tv.twitch.android.shared.chat.banned.UnbanRequestPubSubClient;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;

public final class ChatRulesPresenter_Factory implements Factory<ChatRulesPresenter> {
  /**
   * The activity is read on each get() call, so every presenter receives whatever activity the
   * provider returns at that time rather than one fixed when the factory was made.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<ChatInfoApi> chatInfoApiProvider;

  private final Provider<UnbanRequestApi> unbanRequestApiProvider;

  private final Provider<UnbanRequestPubSubClient> unbanRequestPubSubClientProvider;

  private final Provider<ChatRulesPreferencesHelper> chatRulesPreferencesHelperProvider;

  /**
   * Supplies the view delegate factory that the presenter receives;
   * ChatRulesViewDelegateFactory_Factory builds that type from the same FragmentActivity type.
   */
  private final Provider<ChatRulesViewDelegateFactory> viewFactoryProvider;

  public ChatRulesPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatInfoApi> chatInfoApiProvider,
      Provider<UnbanRequestApi> unbanRequestApiProvider,
      Provider<UnbanRequestPubSubClient> unbanRequestPubSubClientProvider,
      Provider<ChatRulesPreferencesHelper> chatRulesPreferencesHelperProvider,
      Provider<ChatRulesViewDelegateFactory> viewFactoryProvider) {
    this.activityProvider = activityProvider;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.chatInfoApiProvider = chatInfoApiProvider;
    this.unbanRequestApiProvider = unbanRequestApiProvider;
    this.unbanRequestPubSubClientProvider = unbanRequestPubSubClientProvider;
    this.chatRulesPreferencesHelperProvider = chatRulesPreferencesHelperProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public ChatRulesPresenter get() {
    // All seven providers are queried on every call, in constructor order, so each call returns a
    // new presenter.
    return newInstance(activityProvider.get(), chatConnectionControllerProvider.get(), chatInfoApiProvider.get(), unbanRequestApiProvider.get(), unbanRequestPubSubClientProvider.get(), chatRulesPreferencesHelperProvider.get(), viewFactoryProvider.get());
  }

  public static ChatRulesPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatInfoApi> chatInfoApiProvider,
      Provider<UnbanRequestApi> unbanRequestApiProvider,
      Provider<UnbanRequestPubSubClient> unbanRequestPubSubClientProvider,
      Provider<ChatRulesPreferencesHelper> chatRulesPreferencesHelperProvider,
      Provider<ChatRulesViewDelegateFactory> viewFactoryProvider) {
    return new ChatRulesPresenter_Factory(activityProvider, chatConnectionControllerProvider, chatInfoApiProvider, unbanRequestApiProvider, unbanRequestPubSubClientProvider, chatRulesPreferencesHelperProvider, viewFactoryProvider);
  }

  /**
   * Takes the dependencies as plain values and passes them to the constructor in the same order,
   * so a presenter can be built without any Provider.
   */
  public static ChatRulesPresenter newInstance(FragmentActivity activity,
      ChatConnectionController chatConnectionController, ChatInfoApi chatInfoApi,
      UnbanRequestApi unbanRequestApi, UnbanRequestPubSubClient unbanRequestPubSubClient,
      ChatRulesPreferencesHelper chatRulesPreferencesHelper,
      ChatRulesViewDelegateFactory viewFactory) {
    return new ChatRulesPresenter(activity, chatConnectionController, chatInfoApi, unbanRequestApi, unbanRequestPubSubClient, chatRulesPreferencesHelper, viewFactory);
  }
}
