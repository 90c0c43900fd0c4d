/*
 * Builds an EmoteCardPresenter for Dagger from seventeen providers, one for each presenter
 * constructor argument. The constructor and create() only store the providers. Nothing is resolved
 * until get(), which pulls one value from each provider and passes them positionally to
 * newInstance, and that method calls the presenter constructor. Every get() therefore yields a new
 * presenter, while whether its collaborators are shared depends on the providers. The fields are
 * declared in a different order, but the constructor, create(), get() and newInstance all follow
 * the presenter's own argument order, and the four must stay aligned.
 */
package tv.twitch.android.shared.chat.emotecard;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.shared.api.pub.emote.EmoteApi;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesPresenterUtils;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher;
import tv.twitch.android.shared.subscriptions.SubscriptionStatusUtil;
import tv.twitch.android.shared.subscriptions.SubscriptionTracker;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;

public final class EmoteCardPresenter_Factory implements Factory<EmoteCardPresenter> {
    /**
     * The two animated-emote helpers are declared first here, but they go fourteenth and fifteenth
     * in the presenter's argument list, so field order is no guide when editing calls.
     */
    private final Provider<AnimatedEmotesPresenterUtils> animatedEmotesPresenterUtilsProvider;
    private final Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider;
    /**
     * Supplies the FragmentActivity, which is passed first to the presenter.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<EmoteApi> emoteApiProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    /**
     * Holds the FollowsManager provider; its value is passed eighth, right after the IFollowApi
     * value.
     */
    private final Provider<FollowsManager> followManagerProvider;
    private final Provider<IFollowApi> followApiProvider;
    private final Provider<EmoteCardTracker> emoteCardTrackerProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<ReportDialogRouter> reportDialogRouterProvider;
    /**
     * The only String-typed dependency. Any Factory<String>, such as
     * EmoteCardDialogFragmentModule_ProvideScreenNameFactory, fits this slot, and its value
     * reaches the presenter as the twelfth argument.
     */
    private final Provider<String> screenNameProvider;
    private final Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider;
    private final Provider<SubscriptionRouter> subscriptionRouterProvider;
    private final Provider<SubscriptionStatusUtil> subscriptionStatusUtilProvider;
    private final Provider<SubscriptionTracker> subscriptionTrackerProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    /**
     * The account manager goes last, as the seventeenth argument.
     */
    private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

    /**
     * Parameter order here matches newInstance and the presenter constructor, not the field order.
     * The constructor only assigns, with no null checks and no provider calls, so building the
     * factory never touches a dependency.
     */
    public EmoteCardPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<EmoteApi> emoteApiProvider, Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider, Provider<SubscriptionStatusUtil> subscriptionStatusUtilProvider, Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider, Provider<SubscriptionRouter> subscriptionRouterProvider, Provider<IFollowApi> followApiProvider, Provider<FollowsManager> followManagerProvider, Provider<ProfileRouter> profileRouterProvider, Provider<EmoteCardTracker> emoteCardTrackerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<String> screenNameProvider, Provider<SubscriptionTracker> subscriptionTrackerProvider, Provider<AnimatedEmotesPresenterUtils> animatedEmotesPresenterUtilsProvider, Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider, Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        this.activityProvider = activityProvider;
        this.emoteApiProvider = emoteApiProvider;
        this.subscriptionProductFetcherProvider = subscriptionProductFetcherProvider;
        this.subscriptionStatusUtilProvider = subscriptionStatusUtilProvider;
        this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
        this.subscriptionRouterProvider = subscriptionRouterProvider;
        this.followApiProvider = followApiProvider;
        this.followManagerProvider = followManagerProvider;
        this.profileRouterProvider = profileRouterProvider;
        this.emoteCardTrackerProvider = emoteCardTrackerProvider;
        this.experimentHelperProvider = experimentHelperProvider;
        this.screenNameProvider = screenNameProvider;
        this.subscriptionTrackerProvider = subscriptionTrackerProvider;
        this.animatedEmotesPresenterUtilsProvider = animatedEmotesPresenterUtilsProvider;
        this.animatedEmotesUrlUtilProvider = animatedEmotesUrlUtilProvider;
        this.reportDialogRouterProvider = reportDialogRouterProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    }

    @Override
    public EmoteCardPresenter get() {
        // Java evaluates these arguments left to right, so the providers are called from activity
        // through account manager. If any provider throws, the later ones are never called and no
        // presenter is built. All seventeen providers are asked again on every call.
        return newInstance(this.activityProvider.get(), this.emoteApiProvider.get(), this.subscriptionProductFetcherProvider.get(), this.subscriptionStatusUtilProvider.get(), this.userSubscriptionsManagerProvider.get(), this.subscriptionRouterProvider.get(), this.followApiProvider.get(), this.followManagerProvider.get(), this.profileRouterProvider.get(), this.emoteCardTrackerProvider.get(), this.experimentHelperProvider.get(), this.screenNameProvider.get(), this.subscriptionTrackerProvider.get(), this.animatedEmotesPresenterUtilsProvider.get(), this.animatedEmotesUrlUtilProvider.get(), this.reportDialogRouterProvider.get(), this.twitchAccountManagerProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns a fresh factory
     * each time, not a shared one.
     */
    public static EmoteCardPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<EmoteApi> emoteApiProvider, Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider, Provider<SubscriptionStatusUtil> subscriptionStatusUtilProvider, Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider, Provider<SubscriptionRouter> subscriptionRouterProvider, Provider<IFollowApi> followApiProvider, Provider<FollowsManager> followManagerProvider, Provider<ProfileRouter> profileRouterProvider, Provider<EmoteCardTracker> emoteCardTrackerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<String> screenNameProvider, Provider<SubscriptionTracker> subscriptionTrackerProvider, Provider<AnimatedEmotesPresenterUtils> animatedEmotesPresenterUtilsProvider, Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider, Provider<ReportDialogRouter> reportDialogRouterProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        return new EmoteCardPresenter_Factory(activityProvider, emoteApiProvider, subscriptionProductFetcherProvider, subscriptionStatusUtilProvider, userSubscriptionsManagerProvider, subscriptionRouterProvider, followApiProvider, followManagerProvider, profileRouterProvider, emoteCardTrackerProvider, experimentHelperProvider, screenNameProvider, subscriptionTrackerProvider, animatedEmotesPresenterUtilsProvider, animatedEmotesUrlUtilProvider, reportDialogRouterProvider, twitchAccountManagerProvider);
    }

    /**
     * Static path that takes values that are already resolved, so callers can build a presenter
     * without providers. It adds no null checks of its own and always constructs a new
     * EmoteCardPresenter.
     */
    public static EmoteCardPresenter newInstance(FragmentActivity fragmentActivity, EmoteApi emoteApi, SubscriptionProductFetcher subscriptionProductFetcher, SubscriptionStatusUtil subscriptionStatusUtil, UserSubscriptionsManager userSubscriptionsManager, SubscriptionRouter subscriptionRouter, IFollowApi followApi, FollowsManager followsManager, ProfileRouter profileRouter, EmoteCardTracker emoteCardTracker, ExperimentHelper experimentHelper, String screenName, SubscriptionTracker subscriptionTracker, AnimatedEmotesPresenterUtils animatedEmotesPresenterUtils, AnimatedEmotesUrlUtil animatedEmotesUrlUtil, ReportDialogRouter reportDialogRouter, TwitchAccountManager twitchAccountManager) {
        return new EmoteCardPresenter(fragmentActivity, emoteApi, subscriptionProductFetcher, subscriptionStatusUtil, userSubscriptionsManager, subscriptionRouter, followApi, followsManager, profileRouter, emoteCardTracker, experimentHelper, screenName, subscriptionTracker, animatedEmotesPresenterUtils, animatedEmotesUrlUtil, reportDialogRouter, twitchAccountManager);
    }
}
