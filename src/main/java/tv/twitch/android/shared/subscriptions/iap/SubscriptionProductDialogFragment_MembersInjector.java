package tv.twitch.android.shared.subscriptions.iap;

import dagger.MembersInjector;

import javax.inject.Named;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.routing.routers.PrimeLinkingRouter;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

/**
 * Writes each dependency straight into the fragment's fields, so those fields cannot be private.
 * They stay unset until these methods run on an already constructed fragment.
 */
public final class SubscriptionProductDialogFragment_MembersInjector implements MembersInjector<SubscriptionProductDialogFragment> {
    public static void injectExperience(SubscriptionProductDialogFragment subscriptionProductDialogFragment, Experience experience) {
        subscriptionProductDialogFragment.experience = experience;
    }

    public static void injectPresenter(SubscriptionProductDialogFragment subscriptionProductDialogFragment, SubscriptionProductPresenter subscriptionProductPresenter) {
        subscriptionProductDialogFragment.presenter = subscriptionProductPresenter;
    }

    public static void injectViewDelegateConfig(SubscriptionProductDialogFragment subscriptionProductDialogFragment, SubscriptionProductViewDelegate.Config config) {
        subscriptionProductDialogFragment.viewDelegateConfig = config;
    }

    public static void injectUrlSpanHelper(SubscriptionProductDialogFragment subscriptionProductDialogFragment, ISpanHelper urlSpanHelper) {
        subscriptionProductDialogFragment.urlSpanHelper = urlSpanHelper;
    }

    @Named
    public static void injectChannelDisplayName(SubscriptionProductDialogFragment subscriptionProductDialogFragment, String channelDisplayName) {
        subscriptionProductDialogFragment.channelDisplayName = channelDisplayName;
    }

    /**
     * Only this dialog variant receives a purchase tracker and a prime linking router. The plain
     * fragment's injector sets neither.
     */
    public static void injectPurchaseTracker(SubscriptionProductDialogFragment subscriptionProductDialogFragment, CommercePurchaseTracker commercePurchaseTracker) {
        subscriptionProductDialogFragment.purchaseTracker = commercePurchaseTracker;
    }

    public static void injectPrimeLinkingRouter(SubscriptionProductDialogFragment subscriptionProductDialogFragment, PrimeLinkingRouter primeLinkingRouter) {
        subscriptionProductDialogFragment.primeLinkingRouter = primeLinkingRouter;
    }

    /**
     * channelId is a primitive int, so no null can reach the field. The qualifier separates it
     * from other int bindings.
     */
    @Named
    public static void injectChannelId(SubscriptionProductDialogFragment subscriptionProductDialogFragment, int channelId) {
        subscriptionProductDialogFragment.channelId = channelId;
    }
}
