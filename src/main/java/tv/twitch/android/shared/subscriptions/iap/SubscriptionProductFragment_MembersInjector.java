package tv.twitch.android.shared.subscriptions.iap;

import dagger.MembersInjector;

import javax.inject.Named;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

/**
 * Makes the same direct field writes as the dialog variant's injector, minus the purchase tracker
 * and prime linking router. The target fields must therefore be non-private.
 */
public final class SubscriptionProductFragment_MembersInjector implements MembersInjector<SubscriptionProductFragment> {
    public static void injectExperience(SubscriptionProductFragment subscriptionProductFragment, Experience experience) {
        subscriptionProductFragment.experience = experience;
    }

    public static void injectPresenter(SubscriptionProductFragment subscriptionProductFragment, SubscriptionProductPresenter subscriptionProductPresenter) {
        subscriptionProductFragment.presenter = subscriptionProductPresenter;
    }

    public static void injectViewDelegateConfig(SubscriptionProductFragment subscriptionProductFragment, SubscriptionProductViewDelegate.Config config) {
        subscriptionProductFragment.viewDelegateConfig = config;
    }

    public static void injectUrlSpanHelper(SubscriptionProductFragment subscriptionProductFragment, ISpanHelper urlSpanHelper) {
        subscriptionProductFragment.urlSpanHelper = urlSpanHelper;
    }

    @Named
    public static void injectChannelDisplayName(SubscriptionProductFragment subscriptionProductFragment, String channelDisplayName) {
        subscriptionProductFragment.channelDisplayName = channelDisplayName;
    }

    @Named
    public static void injectChannelId(SubscriptionProductFragment subscriptionProductFragment, int channelId) {
        subscriptionProductFragment.channelId = channelId;
    }
}
