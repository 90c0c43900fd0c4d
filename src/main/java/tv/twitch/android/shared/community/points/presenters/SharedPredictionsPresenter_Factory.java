/*
 * Builds SharedPredictionsPresenter for Dagger from fifteen providers. They cover the host
 * activity, account state, web routing, tracking, prediction and community points data, and
 * helpers for calendars, numbers, dates and countdown text. get() resolves fourteen of them right
 * away and passes the toast utility as a Lazy. newInstance then forwards all fifteen to the
 * presenter's constructor in one fixed order. MultiOptionPredictionPresenter_Factory and
 * TwoOptionPredictionPresenter_Factory each take a Provider of this presenter type, so this
 * factory can be what feeds them.
 */
package tv.twitch.android.shared.community.points.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.strings.DateUtilWrapper;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.data.IPredictionsProvider;
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory;
import tv.twitch.android.shared.community.points.ui.PredictionsAlertDialogFactory;
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter;
import tv.twitch.android.util.CalendarProvider;
import tv.twitch.android.util.NumberFormatUtil;
import tv.twitch.android.util.ToastUtil;

public final class SharedPredictionsPresenter_Factory implements Factory<SharedPredictionsPresenter> {
    /**
     * Queried on every get(), so each presenter receives whatever activity this provider returns
     * at construction time.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<PredictionsAlertDialogFactory> predictionsAlertDialogFactoryProvider;
    private final Provider<PredictionDetailsUIModelFactory> predictionDetailsUIModelFactoryProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<WebViewRouter> webViewRouterProvider;
    private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;
    /**
     * Holds a Provider of IPredictionsProvider; get() unwraps one level to obtain the predictions
     * provider itself.
     */
    private final Provider<IPredictionsProvider> predictionsProvider;
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    /**
     * Holds a Provider of IChatPropertiesProvider; the name drops the usual Provider suffix.
     */
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    /**
     * Holds a Provider of CommunityPointsDataProvider; the name drops the usual Provider suffix.
     */
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    /**
     * Holds a Provider of CalendarProvider; get() resolves it to the CalendarProvider object.
     */
    private final Provider<CalendarProvider> calendarProvider;
    /**
     * Never called by this class. get() wraps it in DoubleCheck.lazy, so the toast utility is only
     * built when the presenter first calls Lazy.get(), and later calls reuse it.
     */
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<NumberFormatUtil> numberFormatUtilProvider;
    private final Provider<DateUtilWrapper> dateUtilProvider;
    private final Provider<CountdownTextPresenter> countdownPresenterProvider;

    public SharedPredictionsPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<PredictionsAlertDialogFactory> predictionsAlertDialogFactoryProvider, Provider<PredictionDetailsUIModelFactory> predictionDetailsUIModelFactoryProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<WebViewRouter> webViewRouterProvider, Provider<CommunityPointsTracker> communityPointsTrackerProvider, Provider<IPredictionsProvider> predictionsProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<CalendarProvider> calendarProvider, Provider<ToastUtil> toastUtilProvider, Provider<NumberFormatUtil> numberFormatUtilProvider, Provider<DateUtilWrapper> dateUtilProvider, Provider<CountdownTextPresenter> countdownPresenterProvider) {
        this.activityProvider = activityProvider;
        this.predictionsAlertDialogFactoryProvider = predictionsAlertDialogFactoryProvider;
        this.predictionDetailsUIModelFactoryProvider = predictionDetailsUIModelFactoryProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.webViewRouterProvider = webViewRouterProvider;
        this.communityPointsTrackerProvider = communityPointsTrackerProvider;
        this.predictionsProvider = predictionsProvider;
        this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
        this.communityPointsDataProvider = communityPointsDataProvider;
        this.calendarProvider = calendarProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.numberFormatUtilProvider = numberFormatUtilProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.countdownPresenterProvider = countdownPresenterProvider;
    }

    @Override // javax.inject.Provider
    public SharedPredictionsPresenter get() {
        // Arguments are evaluated left to right, so the fourteen eager providers are queried in
        // constructor order. The toast provider is not queried at all at this point, so a toast
        // utility that fails to build only fails later, on its first use.
        return newInstance(this.activityProvider.get(), this.predictionsAlertDialogFactoryProvider.get(), this.predictionDetailsUIModelFactoryProvider.get(), this.twitchAccountManagerProvider.get(), this.webViewRouterProvider.get(), this.communityPointsTrackerProvider.get(), this.predictionsProvider.get(), this.activeRewardStateObserverProvider.get(), this.chatPropertiesProvider.get(), this.communityPointsDataProvider.get(), this.calendarProvider.get(), DoubleCheck.lazy(this.toastUtilProvider), this.numberFormatUtilProvider.get(), this.dateUtilProvider.get(), this.countdownPresenterProvider.get());
    }

    /**
     * Same result as the public constructor: the fifteen providers are stored, and none is called
     * until get().
     */
    public static SharedPredictionsPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<PredictionsAlertDialogFactory> predictionsAlertDialogFactoryProvider, Provider<PredictionDetailsUIModelFactory> predictionDetailsUIModelFactoryProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<WebViewRouter> webViewRouterProvider, Provider<CommunityPointsTracker> communityPointsTrackerProvider, Provider<IPredictionsProvider> predictionsProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<CalendarProvider> calendarProvider, Provider<ToastUtil> toastUtilProvider, Provider<NumberFormatUtil> numberFormatUtilProvider, Provider<DateUtilWrapper> dateUtilProvider, Provider<CountdownTextPresenter> countdownPresenterProvider) {
        return new SharedPredictionsPresenter_Factory(activityProvider, predictionsAlertDialogFactoryProvider, predictionDetailsUIModelFactoryProvider, twitchAccountManagerProvider, webViewRouterProvider, communityPointsTrackerProvider, predictionsProvider, activeRewardStateObserverProvider, chatPropertiesProvider, communityPointsDataProvider, calendarProvider, toastUtilProvider, numberFormatUtilProvider, dateUtilProvider, countdownPresenterProvider);
    }

    /**
     * Takes the toast utility as an already wrapped Lazy, so a direct caller decides how it is
     * deferred. Every other value is forwarded unchanged, in constructor order.
     */
    public static SharedPredictionsPresenter newInstance(FragmentActivity fragmentActivity, PredictionsAlertDialogFactory predictionsAlertDialogFactory, PredictionDetailsUIModelFactory predictionDetailsUIModelFactory, TwitchAccountManager twitchAccountManager, WebViewRouter webViewRouter, CommunityPointsTracker communityPointsTracker, IPredictionsProvider iPredictionsProvider, ActiveRewardStateObserver activeRewardStateObserver, IChatPropertiesProvider iChatPropertiesProvider, CommunityPointsDataProvider communityPointsDataProvider, CalendarProvider calendarProvider, Lazy<ToastUtil> lazy, NumberFormatUtil numberFormatUtil, DateUtilWrapper dateUtilWrapper, CountdownTextPresenter countdownTextPresenter) {
        return new SharedPredictionsPresenter(fragmentActivity, predictionsAlertDialogFactory, predictionDetailsUIModelFactory, twitchAccountManager, webViewRouter, communityPointsTracker, iPredictionsProvider, activeRewardStateObserver, iChatPropertiesProvider, communityPointsDataProvider, calendarProvider, lazy, numberFormatUtil, dateUtilWrapper, countdownTextPresenter);
    }
}
