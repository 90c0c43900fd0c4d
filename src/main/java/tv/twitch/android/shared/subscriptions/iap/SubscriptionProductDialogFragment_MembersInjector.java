/*
 * Performs field injection on SubscriptionProductDialogFragment. The constructor, or the
 * equivalent create, stores eight providers, and injectMembers draws one value from each and
 * writes it into the matching fragment field through a static setter. The setters assign the
 * fields directly, so those fields must stay reachable from this package. Each setter can also be
 * called alone without going through injectMembers.
 */
package tv.twitch.android.shared.subscriptions.iap;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import javax.inject.Named;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.routing.routers.PrimeLinkingRouter;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class SubscriptionProductDialogFragment_MembersInjector implements MembersInjector<SubscriptionProductDialogFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches fresh values, and
   * injecting two fragments with one injector asks every provider twice.
   */
  private final Provider<Experience> experienceProvider;
  private final Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider;
  private final Provider<SubscriptionProductViewDelegate.Config> configProvider;
  private final Provider<ISpanHelper> urlSpanHelperProvider;
  /**
   * The displayName and channelId names on the setters below separate these two from other String
   * and Integer bindings.
   */
  private final Provider<String> channelDisplayNameProvider;
  private final Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider;
  private final Provider<PrimeLinkingRouter> primeLinkingRouterProvider;
  private final Provider<Integer> channelIdProvider;

  public SubscriptionProductDialogFragment_MembersInjector(Provider<Experience> experienceProvider, Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider, Provider<SubscriptionProductViewDelegate.Config> configProvider, Provider<ISpanHelper> urlSpanHelperProvider, Provider<String> channelDisplayNameProvider, Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider, Provider<PrimeLinkingRouter> primeLinkingRouterProvider, Provider<Integer> channelIdProvider) {
    this.experienceProvider = experienceProvider;
    this.subscriptionProductPresenterProvider = subscriptionProductPresenterProvider;
    this.configProvider = configProvider;
    this.urlSpanHelperProvider = urlSpanHelperProvider;
    this.channelDisplayNameProvider = channelDisplayNameProvider;
    this.commercePurchaseTrackerProvider = commercePurchaseTrackerProvider;
    this.primeLinkingRouterProvider = primeLinkingRouterProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static MembersInjector<SubscriptionProductDialogFragment> create(Provider<Experience> experienceProvider, Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider, Provider<SubscriptionProductViewDelegate.Config> configProvider, Provider<ISpanHelper> urlSpanHelperProvider, Provider<String> channelDisplayNameProvider, Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider, Provider<PrimeLinkingRouter> primeLinkingRouterProvider, Provider<Integer> channelIdProvider) {
    return new SubscriptionProductDialogFragment_MembersInjector(experienceProvider, subscriptionProductPresenterProvider, configProvider, urlSpanHelperProvider, channelDisplayNameProvider, commercePurchaseTrackerProvider, primeLinkingRouterProvider, channelIdProvider);
  }

  /**
   * Fields are written one at a time in this order. If a provider throws, the earlier fields are
   * already set and the later ones keep whatever they held before.
   */
  @Override
  public void injectMembers(SubscriptionProductDialogFragment instance) {
    injectExperience(instance, experienceProvider.get());
    injectPresenter(instance, subscriptionProductPresenterProvider.get());
    injectViewDelegateConfig(instance, configProvider.get());
    injectUrlSpanHelper(instance, urlSpanHelperProvider.get());
    injectChannelDisplayName(instance, channelDisplayNameProvider.get());
    injectPurchaseTracker(instance, commercePurchaseTrackerProvider.get());
    injectPrimeLinkingRouter(instance, primeLinkingRouterProvider.get());
    // The Integer from channelIdProvider is unboxed for the int parameter: 12345 is stored as the
    // primitive 12345, and a null would throw NullPointerException before the field is touched.
    injectChannelId(instance, channelIdProvider.get());
  }

    /**
     * The annotation names, as a fully qualified string, the fragment field this setter fills, so
     * a rename of that field needs the same change here.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.experience")
    public static void injectExperience(SubscriptionProductDialogFragment subscriptionProductDialogFragment, Experience experience) {
        subscriptionProductDialogFragment.experience = experience;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.presenter")
    public static void injectPresenter(SubscriptionProductDialogFragment subscriptionProductDialogFragment, SubscriptionProductPresenter subscriptionProductPresenter) {
        subscriptionProductDialogFragment.presenter = subscriptionProductPresenter;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.viewDelegateConfig")
    public static void injectViewDelegateConfig(SubscriptionProductDialogFragment subscriptionProductDialogFragment, SubscriptionProductViewDelegate.Config config) {
        subscriptionProductDialogFragment.viewDelegateConfig = config;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.urlSpanHelper")
    public static void injectUrlSpanHelper(SubscriptionProductDialogFragment subscriptionProductDialogFragment, ISpanHelper urlSpanHelper) {
        subscriptionProductDialogFragment.urlSpanHelper = urlSpanHelper;
    }

    /**
     * The displayName qualifier marks which String binding belongs to this field.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.channelDisplayName")
    @Named("displayName")
    public static void injectChannelDisplayName(SubscriptionProductDialogFragment subscriptionProductDialogFragment, String channelDisplayName) {
        subscriptionProductDialogFragment.channelDisplayName = channelDisplayName;
    }

    /**
     * Only this dialog injector sets purchaseTracker and primeLinkingRouter; the plain fragment
     * injector in this package has neither field.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.purchaseTracker")
    public static void injectPurchaseTracker(SubscriptionProductDialogFragment subscriptionProductDialogFragment, CommercePurchaseTracker commercePurchaseTracker) {
        subscriptionProductDialogFragment.purchaseTracker = commercePurchaseTracker;
    }

    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.primeLinkingRouter")
    public static void injectPrimeLinkingRouter(SubscriptionProductDialogFragment subscriptionProductDialogFragment, PrimeLinkingRouter primeLinkingRouter) {
        subscriptionProductDialogFragment.primeLinkingRouter = primeLinkingRouter;
    }

    /**
     * Because the parameter is a primitive int, direct callers must unbox the id themselves, and
     * the stored channel id can never be null.
     */
    @InjectedFieldSignature("tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment.channelId")
    @Named("channelId")
    public static void injectChannelId(SubscriptionProductDialogFragment subscriptionProductDialogFragment, int channelId) {
        subscriptionProductDialogFragment.channelId = channelId;
    }
}
