/*
 * Builds SubscriptionPagerAdapterFactory instances for Dagger from five providers kept in fields.
 * The constructor and create() only store those providers, and get() resolves them and passes the
 * results to newInstance(). The activity, span helper and experience are fetched at once. The two
 * presenter providers are wrapped with DoubleCheck.lazy, so neither presenter is built until the
 * adapter factory first asks for it.
 */
package tv.twitch.android.shared.subscriptions.pager;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.subscriptions.gift.CommunityGiftSubscriptionPresenter;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class SubscriptionPagerAdapterFactory_Factory implements Factory<SubscriptionPagerAdapterFactory> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<CommunityGiftSubscriptionPresenter> communityGiftSubscriptionPresenterProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<SubscriptionProductPresenter> subscriptionProductPresenterProvider;
    private final Provider<ISpanHelper> urlSpanHelperProvider;

    /**
     * Storing the providers calls none of them, so creating this object constructs no dependency.
     * The parameter names differ from some field names, but each provider goes to the field of the
     * same type.
     */
    public SubscriptionPagerAdapterFactory_Factory(Provider<FragmentActivity> activityProvider, Provider<SubscriptionProductPresenter> subscriptionPresenterProvider, Provider<CommunityGiftSubscriptionPresenter> giftSubscriptionPresenterProvider, Provider<ISpanHelper> urlSpanHelperProvider, Provider<Experience> experienceProvider) {
        this.activityProvider = activityProvider;
        this.subscriptionProductPresenterProvider = subscriptionPresenterProvider;
        this.communityGiftSubscriptionPresenterProvider = giftSubscriptionPresenterProvider;
        this.urlSpanHelperProvider = urlSpanHelperProvider;
        this.experienceProvider = experienceProvider;
    }

    @Override // javax.inject.Provider
    public SubscriptionPagerAdapterFactory get() {
        // Runs on each injection and returns a new adapter factory every time. Each
        // DoubleCheck.lazy wrapper calls its provider on the first Lazy.get() and memoizes the
        // result. That means one adapter factory sees a single presenter of each type even if the
        // underlying provider is unscoped.
        return newInstance(this.activityProvider.get(), DoubleCheck.lazy(this.subscriptionProductPresenterProvider), DoubleCheck.lazy(this.communityGiftSubscriptionPresenterProvider), this.urlSpanHelperProvider.get(), this.experienceProvider.get());
    }

    public static SubscriptionPagerAdapterFactory_Factory create(Provider<FragmentActivity> activityProvider, Provider<SubscriptionProductPresenter> subscriptionPresenterProvider, Provider<CommunityGiftSubscriptionPresenter> giftSubscriptionPresenterProvider, Provider<ISpanHelper> urlSpanHelperProvider, Provider<Experience> experienceProvider) {
        return new SubscriptionPagerAdapterFactory_Factory(activityProvider, subscriptionPresenterProvider, giftSubscriptionPresenterProvider, urlSpanHelperProvider, experienceProvider);
    }

    /**
     * Arguments are positional and follow the SubscriptionPagerAdapterFactory constructor. Callers
     * outside the graph can pass their own Lazy instances to keep the presenters deferred.
     */
    public static SubscriptionPagerAdapterFactory newInstance(FragmentActivity activity, Lazy<SubscriptionProductPresenter> subscriptionPresenter, Lazy<CommunityGiftSubscriptionPresenter> giftSubscriptionPresenter, ISpanHelper urlSpanHelper, Experience experience) {
        return new SubscriptionPagerAdapterFactory(activity, subscriptionPresenter, giftSubscriptionPresenter, urlSpanHelper, experience);
    }
}
