/*
 * Supplies CommunityPointsRewardsAdapterBinder instances to Dagger from eight providers: the
 * activity, a sectioned rewards adapter, a rewards view event dispatcher, a countdown text
 * presenter, a calendar, prediction and points helpers, and a multi-option predictions experiment.
 * get() resolves seven of them and passes the countdown provider through unresolved, so the binder
 * decides when and how often a CountdownTextPresenter is obtained. newInstance maps its arguments
 * one to one onto the binder constructor, and create builds the factory from the same eight
 * providers.
 */
package tv.twitch.android.shared.community.points.ui;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchSectionAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.community.points.presenters.MultiOptionPredictionsExperiment;
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.community.points.util.PredictionUtil;
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate;
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter;
import tv.twitch.android.util.CalendarProvider;

public final class CommunityPointsRewardsAdapterBinder_Factory implements Factory<CommunityPointsRewardsAdapterBinder> {
    /**
     * Fields are declared in alphabetical order, but the constructor, create and newInstance all
     * take their arguments in one fixed order: activity, adapter, dispatcher, countdown, calendar,
     * prediction util, points util, experiment. Keep all three in step when adding or removing a
     * dependency.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<CalendarProvider> calendarProvider;
    private final Provider<CommunityPointsUtil> communityPointsUtilProvider;
    private final Provider<CountdownTextPresenter> countdownProvider;
    private final Provider<EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>> eventDispatcherProvider;
    private final Provider<MultiOptionPredictionsExperiment> multiOptionPredictionsExperimentProvider;
    private final Provider<PredictionUtil> predictionUtilProvider;
    private final Provider<TwitchSectionAdapter> rewardsAdapterProvider;

    /**
     * Only assigns the providers and resolves nothing, so building the factory does not create any
     * of the bound objects.
     */
    public CommunityPointsRewardsAdapterBinder_Factory(Provider<FragmentActivity> provider, Provider<TwitchSectionAdapter> provider2, Provider<EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>> provider3, Provider<CountdownTextPresenter> provider4, Provider<CalendarProvider> provider5, Provider<PredictionUtil> provider6, Provider<CommunityPointsUtil> provider7, Provider<MultiOptionPredictionsExperiment> provider8) {
        this.activityProvider = provider;
        this.rewardsAdapterProvider = provider2;
        this.eventDispatcherProvider = provider3;
        this.countdownProvider = provider4;
        this.calendarProvider = provider5;
        this.predictionUtilProvider = provider6;
        this.communityPointsUtilProvider = provider7;
        this.multiOptionPredictionsExperimentProvider = provider8;
    }

    /**
     * The fourth argument is this.countdownProvider itself rather than its get() result. Switching
     * it to get() would need the binder constructor and newInstance to take a
     * CountdownTextPresenter instead of a Provider.
     */
    @Override // javax.inject.Provider
    public CommunityPointsRewardsAdapterBinder get() {
        return newInstance(this.activityProvider.get(), this.rewardsAdapterProvider.get(), this.eventDispatcherProvider.get(), this.countdownProvider, this.calendarProvider.get(), this.predictionUtilProvider.get(), this.communityPointsUtilProvider.get(), this.multiOptionPredictionsExperimentProvider.get());
    }

    public static CommunityPointsRewardsAdapterBinder_Factory create(Provider<FragmentActivity> provider, Provider<TwitchSectionAdapter> provider2, Provider<EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>> provider3, Provider<CountdownTextPresenter> provider4, Provider<CalendarProvider> provider5, Provider<PredictionUtil> provider6, Provider<CommunityPointsUtil> provider7, Provider<MultiOptionPredictionsExperiment> provider8) {
        return new CommunityPointsRewardsAdapterBinder_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Because this takes Provider<CountdownTextPresenter>, a caller building a binder by hand must
     * supply a provider, not a presenter.
     */
    public static CommunityPointsRewardsAdapterBinder newInstance(FragmentActivity fragmentActivity, TwitchSectionAdapter twitchSectionAdapter, EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent> eventDispatcher, Provider<CountdownTextPresenter> provider, CalendarProvider calendarProvider, PredictionUtil predictionUtil, CommunityPointsUtil communityPointsUtil, MultiOptionPredictionsExperiment multiOptionPredictionsExperiment) {
        return new CommunityPointsRewardsAdapterBinder(fragmentActivity, twitchSectionAdapter, eventDispatcher, provider, calendarProvider, predictionUtil, communityPointsUtil, multiOptionPredictionsExperiment);
    }
}
