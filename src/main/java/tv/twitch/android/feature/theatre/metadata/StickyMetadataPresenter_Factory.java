/*
 * Builds StickyMetadataPresenter objects for Dagger by holding one javax.inject Provider for each
 * of the presenter's sixteen constructor dependencies. The constructor and create only store these
 * providers; nothing is resolved until get() runs. Each get() call asks every provider for a value
 * and passes the results to newInstance, which is the single place that calls the presenter's
 * constructor. Callers that already hold concrete dependencies can call newInstance directly and
 * skip the providers entirely.
 */
package tv.twitch.android.feature.theatre.metadata;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.strings.StringFormatter;
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter;
import tv.twitch.android.feature.theatre.metadata.watchparty.WatchPartyStickyMetadataPresenter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.gueststar.GuestStarMetadataBarPresenter;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState;

/**
 * Each call to get() builds a separate presenter, because it calls the presenter constructor every
 * time. Whether the dependencies inside are shared between presenters depends only on what the
 * supplied providers return.
 */
public final class StickyMetadataPresenter_Factory implements Factory<StickyMetadataPresenter> {
    /**
     * The fields are declared alphabetically, while the constructor, create, get and newInstance
     * all use the presenter's parameter order. Field order has no effect, but argument order must
     * stay aligned across those four members.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<GuestStarMetadataBarPresenter> guestStarMetadataBarPresenterProvider;
    private final Provider<LocalizedStreamRedirectPresenter> localizedStreamRedirectPresenterProvider;
    private final Provider<LocalizedStreamTracker> localizedStreamTrackerProvider;
    private final Provider<MultiStreamLaunchPresenter> multiStreamLaunchPresenterProvider;
    private final Provider<MultiplayerAdsPresenter> multiplayerAdsPresenterProvider;
    private final Provider<PageViewTracker> pageViewTrackerProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<StringFormatter> stringFormatterProvider;
    private final Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider;
    private final Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider;
    /**
     * The field name drops the usual Provider suffix because the wrapped type already ends in
     * Provider. It is still a javax.inject Provider, so get() must be called on it to obtain the
     * TheatreAdsStateProvider itself.
     */
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<TheatreRouter> theatreRouterProvider;
    private final Provider<WatchPartyStickyMetadataPresenter> watchPartyStickyMetadataPresenterProvider;
    /**
     * This provider yields a DataProvider of watch party coordinator state, not the state itself.
     * The presenter receives the DataProvider and reads state from it later.
     */
    private final Provider<DataProvider<WatchPartyCoordinatorState>> watchPartyStateProvider;

    /**
     * The constructor only assigns fields and calls no provider, so building the factory does not
     * build any dependency. Creating it early is cheap even if get() is never called.
     */
    public StickyMetadataPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<TheatreRouter> theatreRouterProvider, Provider<ProfileRouter> profileRouterProvider, Provider<MultiStreamLaunchPresenter> multiStreamLaunchPresenterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PageViewTracker> pageViewTrackerProvider, Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider, Provider<LocalizedStreamRedirectPresenter> localizedStreamRedirectPresenterProvider, Provider<LocalizedStreamTracker> localizedStreamTrackerProvider, Provider<TheatreAdsStateProvider> theatreAdsStateProvider, Provider<WatchPartyStickyMetadataPresenter> watchPartyStickyMetadataPresenterProvider, Provider<MultiplayerAdsPresenter> multiplayerAdsPresenterProvider, Provider<StringFormatter> stringFormatterProvider, Provider<GuestStarMetadataBarPresenter> guestStarMetadataBarPresenterProvider, Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider, Provider<DataProvider<WatchPartyCoordinatorState>> watchPartyStateProvider) {
        this.activityProvider = activityProvider;
        this.theatreRouterProvider = theatreRouterProvider;
        this.profileRouterProvider = profileRouterProvider;
        this.multiStreamLaunchPresenterProvider = multiStreamLaunchPresenterProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.pageViewTrackerProvider = pageViewTrackerProvider;
        this.subscriptionEligibilityFetcherProvider = subscriptionEligibilityFetcherProvider;
        this.localizedStreamRedirectPresenterProvider = localizedStreamRedirectPresenterProvider;
        this.localizedStreamTrackerProvider = localizedStreamTrackerProvider;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
        this.watchPartyStickyMetadataPresenterProvider = watchPartyStickyMetadataPresenterProvider;
        this.multiplayerAdsPresenterProvider = multiplayerAdsPresenterProvider;
        this.stringFormatterProvider = stringFormatterProvider;
        this.guestStarMetadataBarPresenterProvider = guestStarMetadataBarPresenterProvider;
        this.theatreCommerceRequestUpdaterProvider = theatreCommerceRequestUpdaterProvider;
        this.watchPartyStateProvider = watchPartyStateProvider;
    }

    @Override // javax.inject.Provider
    public StickyMetadataPresenter get() {
        // Every provider is queried once per call, in parameter order from activity to watch party
        // state. If any provider throws, the exception propagates and no presenter is built. The
        // sixteen parameter types are all distinct, so passing a value in the wrong position fails
        // to compile rather than wiring the wrong dependency.
        return newInstance(this.activityProvider.get(), this.theatreRouterProvider.get(), this.profileRouterProvider.get(), this.multiStreamLaunchPresenterProvider.get(), this.analyticsTrackerProvider.get(), this.pageViewTrackerProvider.get(), this.subscriptionEligibilityFetcherProvider.get(), this.localizedStreamRedirectPresenterProvider.get(), this.localizedStreamTrackerProvider.get(), this.theatreAdsStateProvider.get(), this.watchPartyStickyMetadataPresenterProvider.get(), this.multiplayerAdsPresenterProvider.get(), this.stringFormatterProvider.get(), this.guestStarMetadataBarPresenterProvider.get(), this.theatreCommerceRequestUpdaterProvider.get(), this.watchPartyStateProvider.get());
    }

    /**
     * This static entry point is equivalent to the constructor and takes the same parameter order.
     * It returns a new factory each time and does not cache one.
     */
    public static StickyMetadataPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<TheatreRouter> theatreRouterProvider, Provider<ProfileRouter> profileRouterProvider, Provider<MultiStreamLaunchPresenter> multiStreamLaunchPresenterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<PageViewTracker> pageViewTrackerProvider, Provider<SubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider, Provider<LocalizedStreamRedirectPresenter> localizedStreamRedirectPresenterProvider, Provider<LocalizedStreamTracker> localizedStreamTrackerProvider, Provider<TheatreAdsStateProvider> theatreAdsStateProvider, Provider<WatchPartyStickyMetadataPresenter> watchPartyStickyMetadataPresenterProvider, Provider<MultiplayerAdsPresenter> multiplayerAdsPresenterProvider, Provider<StringFormatter> stringFormatterProvider, Provider<GuestStarMetadataBarPresenter> guestStarMetadataBarPresenterProvider, Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider, Provider<DataProvider<WatchPartyCoordinatorState>> watchPartyStateProvider) {
        return new StickyMetadataPresenter_Factory(activityProvider, theatreRouterProvider, profileRouterProvider, multiStreamLaunchPresenterProvider, analyticsTrackerProvider, pageViewTrackerProvider, subscriptionEligibilityFetcherProvider, localizedStreamRedirectPresenterProvider, localizedStreamTrackerProvider, theatreAdsStateProvider, watchPartyStickyMetadataPresenterProvider, multiplayerAdsPresenterProvider, stringFormatterProvider, guestStarMetadataBarPresenterProvider, theatreCommerceRequestUpdaterProvider, watchPartyStateProvider);
    }

    /**
     * get() delegates here so the presenter's constructor is called in only one place. A change to
     * that constructor's signature therefore needs matching edits to this method, get(), create,
     * the constructor and the fields.
     */
    public static StickyMetadataPresenter newInstance(FragmentActivity activity, TheatreRouter theatreRouter, ProfileRouter profileRouter, MultiStreamLaunchPresenter multiStreamLaunchPresenter, AnalyticsTracker analyticsTracker, PageViewTracker pageViewTracker, SubscriptionEligibilityFetcher subscriptionEligibilityFetcher, LocalizedStreamRedirectPresenter localizedStreamRedirectPresenter, LocalizedStreamTracker localizedStreamTracker, TheatreAdsStateProvider theatreAdsStateProvider, WatchPartyStickyMetadataPresenter watchPartyStickyMetadataPresenter, MultiplayerAdsPresenter multiplayerAdsPresenter, StringFormatter stringFormatter, GuestStarMetadataBarPresenter guestStarMetadataBarPresenter, DataUpdater<TheatreCommerceRequest> theatreCommerceRequestUpdater, DataProvider<WatchPartyCoordinatorState> watchPartyState) {
        return new StickyMetadataPresenter(activity, theatreRouter, profileRouter, multiStreamLaunchPresenter, analyticsTracker, pageViewTracker, subscriptionEligibilityFetcher, localizedStreamRedirectPresenter, localizedStreamTracker, theatreAdsStateProvider, watchPartyStickyMetadataPresenter, multiplayerAdsPresenter, stringFormatter, guestStarMetadataBarPresenter, theatreCommerceRequestUpdater, watchPartyState);
    }
}
