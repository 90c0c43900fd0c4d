/*
 * Supplies NewProfileCardPresenter instances through a Dagger Factory. Thirty providers are stored
 * at construction, and each get() resolves all of them, unboxes the two Boolean flags and hands
 * the values positionally to newInstance, which calls the presenter constructor. create and the
 * constructor take the providers in the presenter's parameter order, while the fields are declared
 * in another order, so the constructor body is the map from position to meaning. Nothing is cached
 * between calls, so each get() yields a new presenter, and each dependency is as fresh or as
 * shared as its own provider makes it.
 */
package tv.twitch.android.feature.profile.profilecard;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.models.profile.ProfileResponseModel;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider;
import tv.twitch.android.provider.social.WhisperRouter;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.ReferralLinkRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.share.panel.ShareUtil;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegateProvider;
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper;
import tv.twitch.android.util.CoreDateUtil;
import tv.twitch.android.util.HtmlUtil;

public final class NewProfileCardPresenter_Factory implements Factory<NewProfileCardPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<BottomSheetBehaviorViewDelegateProvider> bottomSheetBehaviorViewDelegateProvider;
    private final Provider<BrowserRouter> browserRouterProvider;
    private final Provider<ChannelFollowButtonPresenter> channelFollowButtonPresenterProvider;
    private final Provider<CoreDateUtil> coreDateUtilProvider;
    private final Provider<ExtraViewContainer> extraViewContainerProvider;
    /**
     * Feeds the forceCollapseActionBar argument. It has the same Provider<Boolean> type as
     * safetyReportProvider, so only its position in the constructor tells the two apart.
     */
    private final Provider<Boolean> forceCollapseActionBarProvider;
    private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;
    private final Provider<HtmlUtil> htmlUtilProvider;
    private final Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider;
    private final Provider<LoginRouter> loginRouterProvider;
    /**
     * Holds an Experience and fills the fifth presenter argument, right after the profile card
     * tracker.
     */
    private final Provider<Experience> experienceProvider;
    private final Provider<ProfileCardTracker> profileCardTrackerProvider;
    private final Provider<ProfileResponseModel> profileResponseModelProvider;
    private final Provider<ReferralLinkRouter> referralLinkRouterProvider;
    private final Provider<ReportDialogRouter> reportDialogRouterProvider;
    /**
     * Feeds the safetyReport argument, the eighth constructor position, directly after
     * forceCollapseActionBar.
     */
    private final Provider<Boolean> safetyReportProvider;
    /**
     * The only String dependency: it is supplied last and passed as screenName, the presenter's
     * final argument.
     */
    private final Provider<String> screenNameProvider;
    private final Provider<IStreamApi> streamApiProvider;
    private final Provider<StreamBadgeHelper> streamBadgeHelperProvider;
    private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;
    private final Provider<ISubscribeButtonPresenter> subscribeButtonPresenterProvider;
    private final Provider<SubscriptionRouter> subscriptionRouterProvider;
    /**
     * Its value is a PrimaryFragmentActivityTopNavProvider, passed as the nineteenth presenter
     * argument.
     */
    private final Provider<PrimaryFragmentActivityTopNavProvider> toolbarPresenterProvider;
    private final Provider<WhisperRouter> whisperRouterProvider;
    private final Provider<SettingsRouter> settingsRouterProvider;
    private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;
    private final Provider<TheatreRouter> theatreRouterProvider;
    private final Provider<ShareUtil> shareUtilProvider;

    /**
     * Parameters arrive in presenter constructor order and are stored into the fields by meaning.
     * provider7 and provider8 are both Provider<Boolean>, so swapping them at a call site still
     * compiles but exchanges the force-collapse and safety-report flags. Every other pair of
     * parameters has distinct types, so any other swap fails to compile.
     */
    public NewProfileCardPresenter_Factory(Provider<FragmentActivity> provider, Provider<TwitchAccountManager> provider2, Provider<ProfileResponseModel> provider3, Provider<ProfileCardTracker> provider4, Provider<Experience> provider5, Provider<HasCollapsibleActionBar> provider6, Provider<Boolean> provider7, Provider<Boolean> provider8, Provider<ExtraViewContainer> provider9, Provider<LoginRouter> provider10, Provider<ReferralLinkRouter> provider11, Provider<TheatreRouter> provider12, Provider<SubscriptionRouter> provider13, Provider<WhisperRouter> provider14, Provider<IStreamApi> provider15, Provider<CoreDateUtil> provider16, Provider<ChannelFollowButtonPresenter> provider17, Provider<ISubscribeButtonPresenter> provider18, Provider<PrimaryFragmentActivityTopNavProvider> provider19, Provider<StreamBadgeHelper> provider20, Provider<SettingsRouter> provider21, Provider<LoggedInUserInfoProvider> provider22, Provider<ShareUtil> provider23, Provider<BrowserRouter> provider24, Provider<BottomSheetBehaviorViewDelegateProvider> provider25, Provider<HtmlUtil> provider26, Provider<ReportDialogRouter> provider27, Provider<StreamUpdatePubSubClient> provider28, Provider<VideoPlayArgBundle> provider29, Provider<String> provider30) {
        this.activityProvider = provider;
        this.accountManagerProvider = provider2;
        this.profileResponseModelProvider = provider3;
        this.profileCardTrackerProvider = provider4;
        this.experienceProvider = provider5;
        this.hasCollapsibleActionBarProvider = provider6;
        this.forceCollapseActionBarProvider = provider7;
        this.safetyReportProvider = provider8;
        this.extraViewContainerProvider = provider9;
        this.loginRouterProvider = provider10;
        this.referralLinkRouterProvider = provider11;
        this.theatreRouterProvider = provider12;
        this.subscriptionRouterProvider = provider13;
        this.whisperRouterProvider = provider14;
        this.streamApiProvider = provider15;
        this.coreDateUtilProvider = provider16;
        this.channelFollowButtonPresenterProvider = provider17;
        this.subscribeButtonPresenterProvider = provider18;
        this.toolbarPresenterProvider = provider19;
        this.streamBadgeHelperProvider = provider20;
        this.settingsRouterProvider = provider21;
        this.loggedInUserInfoProvider = provider22;
        this.shareUtilProvider = provider23;
        this.browserRouterProvider = provider24;
        this.bottomSheetBehaviorViewDelegateProvider = provider25;
        this.htmlUtilProvider = provider26;
        this.reportDialogRouterProvider = provider27;
        this.streamUpdatePubSubClientProvider = provider28;
        this.videoPlayArgBundleProvider = provider29;
        this.screenNameProvider = provider30;
    }

    /**
     * Overrides javax.inject.Provider.get; each call makes a new presenter and asks each of the
     * thirty providers exactly once.
     */
    @Override // javax.inject.Provider
    public NewProfileCardPresenter get() {
        // Arguments are evaluated left to right, so providers are queried in constructor order,
        // activity first and screen name last; an exception from any provider stops the rest, and
        // no presenter is created. The two booleanValue() calls unbox the flags for the
        // presenter's primitive parameters, so a provider returning null there throws
        // NullPointerException instead of building a presenter. For example, a Boolean.TRUE
        // force-collapse flag and a Boolean.FALSE safety-report flag arrive as the primitives true
        // and false in positions seven and eight.
        return newInstance(this.activityProvider.get(), this.accountManagerProvider.get(), this.profileResponseModelProvider.get(), this.profileCardTrackerProvider.get(), this.experienceProvider.get(), this.hasCollapsibleActionBarProvider.get(), this.forceCollapseActionBarProvider.get().booleanValue(), this.safetyReportProvider.get().booleanValue(), this.extraViewContainerProvider.get(), this.loginRouterProvider.get(), this.referralLinkRouterProvider.get(), this.theatreRouterProvider.get(), this.subscriptionRouterProvider.get(), this.whisperRouterProvider.get(), this.streamApiProvider.get(), this.coreDateUtilProvider.get(), this.channelFollowButtonPresenterProvider.get(), this.subscribeButtonPresenterProvider.get(), this.toolbarPresenterProvider.get(), this.streamBadgeHelperProvider.get(), this.settingsRouterProvider.get(), this.loggedInUserInfoProvider.get(), this.shareUtilProvider.get(), this.browserRouterProvider.get(), this.bottomSheetBehaviorViewDelegateProvider.get(), this.htmlUtilProvider.get(), this.reportDialogRouterProvider.get(), this.streamUpdatePubSubClientProvider.get(), this.videoPlayArgBundleProvider.get(), this.screenNameProvider.get());
    }

    /**
     * Static entry point mirroring the constructor, with the same thirty providers in the same
     * order and the same rule that the two Boolean providers are told apart only by position.
     */
    public static NewProfileCardPresenter_Factory create(Provider<FragmentActivity> provider, Provider<TwitchAccountManager> provider2, Provider<ProfileResponseModel> provider3, Provider<ProfileCardTracker> provider4, Provider<Experience> provider5, Provider<HasCollapsibleActionBar> provider6, Provider<Boolean> provider7, Provider<Boolean> provider8, Provider<ExtraViewContainer> provider9, Provider<LoginRouter> provider10, Provider<ReferralLinkRouter> provider11, Provider<TheatreRouter> provider12, Provider<SubscriptionRouter> provider13, Provider<WhisperRouter> provider14, Provider<IStreamApi> provider15, Provider<CoreDateUtil> provider16, Provider<ChannelFollowButtonPresenter> provider17, Provider<ISubscribeButtonPresenter> provider18, Provider<PrimaryFragmentActivityTopNavProvider> provider19, Provider<StreamBadgeHelper> provider20, Provider<SettingsRouter> provider21, Provider<LoggedInUserInfoProvider> provider22, Provider<ShareUtil> provider23, Provider<BrowserRouter> provider24, Provider<BottomSheetBehaviorViewDelegateProvider> provider25, Provider<HtmlUtil> provider26, Provider<ReportDialogRouter> provider27, Provider<StreamUpdatePubSubClient> provider28, Provider<VideoPlayArgBundle> provider29, Provider<String> provider30) {
        return new NewProfileCardPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30);
    }

    /**
     * Builds the presenter directly from resolved values, with no provider involved. The two flags
     * are already primitive booleans here, so they cannot be null at this level.
     */
    public static NewProfileCardPresenter newInstance(FragmentActivity fragmentActivity, TwitchAccountManager twitchAccountManager, ProfileResponseModel profileResponseModel, ProfileCardTracker profileCardTracker, Experience experience, HasCollapsibleActionBar hasCollapsibleActionBar, boolean forceCollapseActionBar, boolean safetyReport, ExtraViewContainer extraViewContainer, LoginRouter loginRouter, ReferralLinkRouter referralLinkRouter, TheatreRouter theatreRouter, SubscriptionRouter subscriptionRouter, WhisperRouter whisperRouter, IStreamApi iStreamApi, CoreDateUtil coreDateUtil, ChannelFollowButtonPresenter channelFollowButtonPresenter, ISubscribeButtonPresenter iSubscribeButtonPresenter, PrimaryFragmentActivityTopNavProvider primaryFragmentActivityTopNavProvider, StreamBadgeHelper streamBadgeHelper, SettingsRouter settingsRouter, LoggedInUserInfoProvider loggedInUserInfoProvider, ShareUtil shareUtil, BrowserRouter browserRouter, BottomSheetBehaviorViewDelegateProvider bottomSheetBehaviorViewDelegateProvider, HtmlUtil htmlUtil, ReportDialogRouter reportDialogRouter, StreamUpdatePubSubClient streamUpdatePubSubClient, VideoPlayArgBundle videoPlayArgBundle, String screenName) {
        // Every argument, including screenName, passes through unchanged and in parameter order,
        // so changing the presenter constructor means updating this call, create, the constructor
        // and get() together.
        return new NewProfileCardPresenter(fragmentActivity, twitchAccountManager, profileResponseModel, profileCardTracker, experience, hasCollapsibleActionBar, forceCollapseActionBar, safetyReport, extraViewContainer, loginRouter, referralLinkRouter, theatreRouter, subscriptionRouter, whisperRouter, iStreamApi, coreDateUtil, channelFollowButtonPresenter, iSubscribeButtonPresenter, primaryFragmentActivityTopNavProvider, streamBadgeHelper, settingsRouter, loggedInUserInfoProvider, shareUtil, browserRouter, bottomSheetBehaviorViewDelegateProvider, htmlUtil, reportDialogRouter, streamUpdatePubSubClient, videoPlayArgBundle, screenName);
    }
}
