/*
 * Performs field injection on SubscriptionProductFragment. Six providers are stored at
 * construction, and injectMembers takes one value from each and assigns it to the matching
 * fragment field through a static setter. The setters write the fields directly, so those fields
 * need package visibility, and each setter also works on its own. The set of fields matches the
 * dialog fragment's injector minus the purchase tracker and Prime linking router.
 */
package tv.twitch.android.shared.subscriptions.iap;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import javax.inject.Named;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class SubscriptionProductFragment_MembersInjector implements MembersInjector<SubscriptionProductFragment> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call pulls new values
   * from each of the six.
   */
  private final Provider<Experience> experienceProvider;
  private final Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider;
  private final Provider<SubscriptionProductViewDelegate.Config> configProvider;
  private final Provider<ISpanHelper> urlSpanHelperProvider;
  /**
   * The String and Integer bindings are chosen by the displayName and channelId names on their
   * setters, not by type alone.
   */
  private final Provider<String> channelDisplayNameProvider;
  private final Provider<Integer> channelIdProvider;

  public SubscriptionProductFragment_MembersInjector(Provider<Experience> experienceProvider, Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider, Provider<SubscriptionProductViewDelegate.Config> configProvider, Provider<ISpanHelper> urlSpanHelperProvider, Provider<String> channelDisplayNameProvider, Provider<Integer> channelIdProvider) {
    this.experienceProvider = experienceProvider;
    this.subscriptionProductPresenterProvider = subscriptionProductPresenterProvider;
    this.configProvider = configProvider;
    this.urlSpanHelperProvider = urlSpanHelperProvider;
    this.channelDisplayNameProvider = channelDisplayNameProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static MembersInjector<SubscriptionProductFragment> create(Provider<Experience> experienceProvider, Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider, Provider<SubscriptionProductViewDelegate.Config> configProvider, Provider<ISpanHelper> urlSpanHelperProvider, Provider<String> channelDisplayNameProvider, Provider<Integer> channelIdProvider) {
    return new SubscriptionProductFragment_MembersInjector(experienceProvider, subscriptionProductPresenterProvider, configProvider, urlSpanHelperProvider, channelDisplayNameProvider, channelIdProvider);
  }

  /**
   * Values are drawn and written in this order. An exception from any provider leaves the later
   * fields unchanged and the earlier ones already assigned.
   */
  @Override
  public void injectMembers(SubscriptionProductFragment instance) {
    injectExperience(instance, experienceProvider.get());
    injectPresenter(instance, subscriptionProductPresenterProvider.get());
    injectViewDelegateConfig(instance, configProvider.get());
    injectUrlSpanHelper(instance, urlSpanHelperProvider.get());
    injectChannelDisplayName(instance, channelDisplayNameProvider.get());
    // The Integer from channelIdProvider is unboxed when passed to the int parameter: 987 becomes
    // int 987, and null would raise NullPointerException here.
    injectChannelId(instance, channelIdProvider.get());
  }

    /**
     * The string names the target field, so renaming the fragment field needs the matching change
     * in this annotation.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment.experience")
    public static void injectExperience(SubscriptionProductFragment subscriptionProductFragment, Experience experience) {
        subscriptionProductFragment.experience = experience;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment.presenter")
    public static void injectPresenter(SubscriptionProductFragment subscriptionProductFragment, SubscriptionProductPresenter subscriptionProductPresenter) {
        subscriptionProductFragment.presenter = subscriptionProductPresenter;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment.viewDelegateConfig")
    public static void injectViewDelegateConfig(SubscriptionProductFragment subscriptionProductFragment, SubscriptionProductViewDelegate.Config config) {
        subscriptionProductFragment.viewDelegateConfig = config;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment.urlSpanHelper")
    public static void injectUrlSpanHelper(SubscriptionProductFragment subscriptionProductFragment, ISpanHelper urlSpanHelper) {
        subscriptionProductFragment.urlSpanHelper = urlSpanHelper;
    }

    /**
     * The displayName qualifier ties this String to the display-name binding rather than any other
     * String in the graph.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment.channelDisplayName")
    @Named("displayName")
    public static void injectChannelDisplayName(SubscriptionProductFragment subscriptionProductFragment, String channelDisplayName) {
        subscriptionProductFragment.channelDisplayName = channelDisplayName;
    }

    /**
     * As a primitive parameter, the channel id cannot arrive as null at this point.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment.channelId")
    @Named("channelId")
    public static void injectChannelId(SubscriptionProductFragment subscriptionProductFragment, int channelId) {
        subscriptionProductFragment.channelId = channelId;
    }
}
