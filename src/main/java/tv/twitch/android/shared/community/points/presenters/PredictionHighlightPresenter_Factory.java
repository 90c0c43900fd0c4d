/*
 * Builds PredictionHighlightPresenter for Dagger from ten providers. These include the host
 * FragmentActivity, the data provider, the highlight updater, the dialog router, the chat
 * properties and the multi-option predictions experiment. The constructor and create only store
 * the providers. get() resolves every one of them right away, with none wrapped in a Lazy, and
 * passes the values to newInstance, which forwards them unchanged to the presenter's constructor.
 * The ten-parameter order is repeated in the constructor, create, get and newInstance, and all
 * four must change together when the presenter's constructor does.
 */
package tv.twitch.android.shared.community.points.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.community.points.util.PredictionUtil;
import tv.twitch.android.shared.community.points.viewdelegate.PredictionHighlightViewDelegateFactory;

public final class PredictionHighlightPresenter_Factory implements Factory<PredictionHighlightPresenter> {
    /**
     * Queried each time get() runs, not when the factory is built, so each presenter receives the
     * activity this provider returns at that moment.
     */
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Despite its name, this is a Provider of CommunityPointsDataProvider, resolved on each get().
     */
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    private final Provider<PredictionUtil> predictionUtilProvider;
    private final Provider<DialogRouter> dialogRouterProvider;
    private final Provider<CommunityPointsUtil> communityPointsUtilProvider;
    private final Provider<PredictionHighlightViewDelegateFactory> viewFactoryProvider;
    /**
     * Can be filled by MultiOptionPredictionsExperiment_Factory, whose get() constructs a new
     * experiment on every call unless a caching wrapper sits in between.
     */
    private final Provider<MultiOptionPredictionsExperiment> multiOptionPredictionsExperimentProvider;
    /**
     * Despite its name, this is a Provider of IChatPropertiesProvider; get() unwraps it to the
     * chat properties object.
     */
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

    public PredictionHighlightPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<PredictionUtil> predictionUtilProvider, Provider<DialogRouter> dialogRouterProvider, Provider<CommunityPointsUtil> communityPointsUtilProvider, Provider<PredictionHighlightViewDelegateFactory> viewFactoryProvider, Provider<MultiOptionPredictionsExperiment> multiOptionPredictionsExperimentProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider) {
        this.activityProvider = activityProvider;
        this.communityPointsDataProvider = communityPointsDataProvider;
        this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
        this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
        this.predictionUtilProvider = predictionUtilProvider;
        this.dialogRouterProvider = dialogRouterProvider;
        this.communityPointsUtilProvider = communityPointsUtilProvider;
        this.viewFactoryProvider = viewFactoryProvider;
        this.multiOptionPredictionsExperimentProvider = multiOptionPredictionsExperimentProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
    }

    @Override // javax.inject.Provider
    public PredictionHighlightPresenter get() {
        // All ten providers are queried left to right in constructor order. Because none is
        // deferred, a provider that fails to build its object makes this whole call fail before
        // the presenter exists.
        return newInstance(this.activityProvider.get(), this.communityPointsDataProvider.get(), this.communityHighlightUpdaterProvider.get(), this.activeRewardStateObserverProvider.get(), this.predictionUtilProvider.get(), this.dialogRouterProvider.get(), this.communityPointsUtilProvider.get(), this.viewFactoryProvider.get(), this.multiOptionPredictionsExperimentProvider.get(), this.chatPropertiesProvider.get());
    }

    /**
     * Same result as the public constructor: it only stores the ten providers, so nothing is
     * resolved until get().
     */
    public static PredictionHighlightPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<PredictionUtil> predictionUtilProvider, Provider<DialogRouter> dialogRouterProvider, Provider<CommunityPointsUtil> communityPointsUtilProvider, Provider<PredictionHighlightViewDelegateFactory> viewFactoryProvider, Provider<MultiOptionPredictionsExperiment> multiOptionPredictionsExperimentProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider) {
        return new PredictionHighlightPresenter_Factory(activityProvider, communityPointsDataProvider, communityHighlightUpdaterProvider, activeRewardStateObserverProvider, predictionUtilProvider, dialogRouterProvider, communityPointsUtilProvider, viewFactoryProvider, multiOptionPredictionsExperimentProvider, chatPropertiesProvider);
    }

    /**
     * Forwards already resolved objects in the same ten-argument order, for callers that hold the
     * dependencies directly.
     */
    public static PredictionHighlightPresenter newInstance(FragmentActivity fragmentActivity, CommunityPointsDataProvider communityPointsDataProvider, CommunityHighlightUpdater communityHighlightUpdater, ActiveRewardStateObserver activeRewardStateObserver, PredictionUtil predictionUtil, DialogRouter dialogRouter, CommunityPointsUtil communityPointsUtil, PredictionHighlightViewDelegateFactory predictionHighlightViewDelegateFactory, MultiOptionPredictionsExperiment multiOptionPredictionsExperiment, IChatPropertiesProvider iChatPropertiesProvider) {
        return new PredictionHighlightPresenter(fragmentActivity, communityPointsDataProvider, communityHighlightUpdater, activeRewardStateObserver, predictionUtil, dialogRouter, communityPointsUtil, predictionHighlightViewDelegateFactory, multiOptionPredictionsExperiment, iChatPropertiesProvider);
    }
}
