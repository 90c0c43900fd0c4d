/*
 * Sets the four injected fields of a SubscriptionInfoDialog from providers. The constructor, or
 * create(), stores one provider per field. injectMembers then asks each provider for a value and
 * writes it through a static per-field setter. The setters assign the dialog's package-private
 * fields directly, so they work only from this package, and each can be called alone to set a
 * single field.
 */
package tv.twitch.android.shared.subscriptions.web;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubscriptionInfoDialog_MembersInjector implements MembersInjector<SubscriptionInfoDialog> {
  private final Provider<String> channelDisplayNameProvider;

  private final Provider<String> channelLoginProvider;

  private final Provider<Integer> channelIdProvider;

  private final Provider<SubInfoPresenter> presenterProvider;

  public SubscriptionInfoDialog_MembersInjector(
      Provider<String> channelDisplayNameProvider,
      Provider<String> channelLoginProvider,
      Provider<Integer> channelIdProvider,
      Provider<SubInfoPresenter> presenterProvider) {
    this.channelDisplayNameProvider = channelDisplayNameProvider;
    this.channelLoginProvider = channelLoginProvider;
    this.channelIdProvider = channelIdProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionInfoDialog> create(
      Provider<String> channelDisplayNameProvider, Provider<String> channelLoginProvider,
      Provider<Integer> channelIdProvider, Provider<SubInfoPresenter> presenterProvider) {
    // Equivalent to the constructor and takes the providers in the same order: display name,
    // login, id, presenter.
    return new SubscriptionInfoDialog_MembersInjector(channelDisplayNameProvider, channelLoginProvider, channelIdProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionInfoDialog instance) {
    // Calls get() on every provider on each injection, in this order, so a provider that does not
    // cache yields a fresh value for each dialog.
    injectChannelDisplayName(instance, channelDisplayNameProvider.get());
    injectChannelLogin(instance, channelLoginProvider.get());
    injectChannelId(instance, channelIdProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records the target field's fully qualified name. The Named value "displayName"
   * is the qualifier bound to this string, distinct from "channelName" on the login setter.
   */
  @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog.channelDisplayName")
  @Named("displayName")
  public static void injectChannelDisplayName(SubscriptionInfoDialog instance,
      String channelDisplayName) {
    instance.channelDisplayName = channelDisplayName;
  }

  @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog.channelLogin")
  @Named("channelName")
  public static void injectChannelLogin(SubscriptionInfoDialog instance, String channelLogin) {
    instance.channelLogin = channelLogin;
  }

  @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog.channelId")
  @Named("channelId")
  public static void injectChannelId(SubscriptionInfoDialog instance, Integer channelId) {
    // Takes a boxed Integer, so a null from the provider is stored as is, with no unboxing in this
    // method.
    instance.channelId = channelId;
  }

  @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog.presenter")
  public static void injectPresenter(SubscriptionInfoDialog instance, SubInfoPresenter presenter) {
    // The presenter is stored as given; whether dialogs share one depends on how its provider is
    // scoped.
    instance.presenter = presenter;
  }
}
