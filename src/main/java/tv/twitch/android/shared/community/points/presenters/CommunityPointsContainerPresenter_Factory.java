/*
 * Wires the community points container presenter to twenty collaborators. These are UI helpers (a
 * toast utility, the activity and a dialog router), reward and onboarding state observers, a view
 * factory, a data provider, chat properties, an experiment object and child presenters for errors,
 * interstitials, onboarding, goals, predictions and emotes. The constructor only stores the
 * providers. Each get() resolves all twenty in declaration order and forwards the values by
 * position through newInstance to the presenter constructor. No value is cached here, so every
 * get() builds a new container presenter, and any sharing of child presenters comes from how their
 * own providers are bound.
 */
package tv.twitch.android.shared.community.points.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.ui.CommunityPointsViewFactory;
import tv.twitch.android.util.ToastUtil;

public final class CommunityPointsContainerPresenter_Factory implements Factory<CommunityPointsContainerPresenter> {
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<DialogRouter> dialogRouterProvider;
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    private final Provider<CommunityPointsViewFactory> communityPointsViewFactoryProvider;
    /**
     * Most fields from here through the highlight provider supply presenters of this package. Each
     * is resolved eagerly in get(), so building the container also obtains every child presenter,
     * whichever ones the container later uses.
     */
    private final Provider<CommunityPointsErrorPresenter> communityPointsErrorPresenterProvider;
    private final Provider<CommunityPointsInterstitialPresenter> communityPointsInterstitialPresenterProvider;
    private final Provider<CommunityPointsOnboardingPresenter> communityPointsOnboardingPresenterProvider;
    private final Provider<PredictionCelebrationPresenter> predictionCelebrationPresenterProvider;
    /**
     * The same CommunityPointsDataProvider type is injected into the button and emote grid
     * presenter factories as well. Whether they all receive one instance depends on that binding's
     * scope, not on this class.
     */
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    private final Provider<GoalContributionPresenter> goalContributionPresenterProvider;
    private final Provider<GoalEndedPresenter> goalEndedPresenterProvider;
    private final Provider<TwoOptionPredictionPresenter> twoOptionPredictionPresenterProvider;
    private final Provider<MultiOptionPredictionPresenter> multiOptionPredictionPresenterProvider;
    private final Provider<MultiOptionPredictionDetailsPresenter> multiOptionPredictionDetailsPresenterProvider;
    /**
     * The experiment object is handed to the presenter alongside both the two-option and the
     * multi-option prediction presenters. This factory resolves all three regardless of what the
     * experiment reports.
     */
    private final Provider<MultiOptionPredictionsExperiment> multiOptionPredictionsExperimentProvider;
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<CommunityOnboardingStateObserver> communityOnboardingStateObserverProvider;
    /**
     * Its type is what CommunityPointsEmoteGridPresenter_Factory produces. If that factory is the
     * provider passed in, each container get() also builds a new emote grid presenter along with
     * its six dependencies.
     */
    private final Provider<CommunityPointsEmoteGridPresenter> communityPointsEmoteGridPresenterProvider;
    private final Provider<PredictionHighlightPresenter> predictionHighlightPresenterProvider;

    /**
     * All twenty parameter types differ, so providers passed out of order fail to compile instead
     * of landing in the wrong field. The assignments below simply follow the parameter list.
     */
    public CommunityPointsContainerPresenter_Factory(Provider<ToastUtil> provider, Provider<FragmentActivity> provider2, Provider<DialogRouter> provider3, Provider<ActiveRewardStateObserver> provider4, Provider<CommunityPointsViewFactory> provider5, Provider<CommunityPointsErrorPresenter> provider6, Provider<CommunityPointsInterstitialPresenter> provider7, Provider<CommunityPointsOnboardingPresenter> provider8, Provider<PredictionCelebrationPresenter> provider9, Provider<CommunityPointsDataProvider> provider10, Provider<GoalContributionPresenter> provider11, Provider<GoalEndedPresenter> provider12, Provider<TwoOptionPredictionPresenter> provider13, Provider<MultiOptionPredictionPresenter> provider14, Provider<MultiOptionPredictionDetailsPresenter> provider15, Provider<MultiOptionPredictionsExperiment> provider16, Provider<IChatPropertiesProvider> provider17, Provider<CommunityOnboardingStateObserver> provider18, Provider<CommunityPointsEmoteGridPresenter> provider19, Provider<PredictionHighlightPresenter> provider20) {
        this.toastUtilProvider = provider;
        this.activityProvider = provider2;
        this.dialogRouterProvider = provider3;
        this.activeRewardStateObserverProvider = provider4;
        this.communityPointsViewFactoryProvider = provider5;
        this.communityPointsErrorPresenterProvider = provider6;
        this.communityPointsInterstitialPresenterProvider = provider7;
        this.communityPointsOnboardingPresenterProvider = provider8;
        this.predictionCelebrationPresenterProvider = provider9;
        this.communityPointsDataProvider = provider10;
        this.goalContributionPresenterProvider = provider11;
        this.goalEndedPresenterProvider = provider12;
        this.twoOptionPredictionPresenterProvider = provider13;
        this.multiOptionPredictionPresenterProvider = provider14;
        this.multiOptionPredictionDetailsPresenterProvider = provider15;
        this.multiOptionPredictionsExperimentProvider = provider16;
        this.chatPropertiesProvider = provider17;
        this.communityOnboardingStateObserverProvider = provider18;
        this.communityPointsEmoteGridPresenterProvider = provider19;
        this.predictionHighlightPresenterProvider = provider20;
    }

    @Override
    public CommunityPointsContainerPresenter get() {
        // Java evaluates the twenty arguments left to right, so the toast provider is queried
        // first and the highlight presenter provider last. If any provider throws, the ones after
        // it are never called and no presenter is built.
        return newInstance(this.toastUtilProvider.get(), this.activityProvider.get(), this.dialogRouterProvider.get(), this.activeRewardStateObserverProvider.get(), this.communityPointsViewFactoryProvider.get(), this.communityPointsErrorPresenterProvider.get(), this.communityPointsInterstitialPresenterProvider.get(), this.communityPointsOnboardingPresenterProvider.get(), this.predictionCelebrationPresenterProvider.get(), this.communityPointsDataProvider.get(), this.goalContributionPresenterProvider.get(), this.goalEndedPresenterProvider.get(), this.twoOptionPredictionPresenterProvider.get(), this.multiOptionPredictionPresenterProvider.get(), this.multiOptionPredictionDetailsPresenterProvider.get(), this.multiOptionPredictionsExperimentProvider.get(), this.chatPropertiesProvider.get(), this.communityOnboardingStateObserverProvider.get(), this.communityPointsEmoteGridPresenterProvider.get(), this.predictionHighlightPresenterProvider.get());
    }

    /**
     * Static counterpart of the constructor that returns a new factory on each call, forwarding
     * the providers in the same order.
     */
    public static CommunityPointsContainerPresenter_Factory create(Provider<ToastUtil> provider, Provider<FragmentActivity> provider2, Provider<DialogRouter> provider3, Provider<ActiveRewardStateObserver> provider4, Provider<CommunityPointsViewFactory> provider5, Provider<CommunityPointsErrorPresenter> provider6, Provider<CommunityPointsInterstitialPresenter> provider7, Provider<CommunityPointsOnboardingPresenter> provider8, Provider<PredictionCelebrationPresenter> provider9, Provider<CommunityPointsDataProvider> provider10, Provider<GoalContributionPresenter> provider11, Provider<GoalEndedPresenter> provider12, Provider<TwoOptionPredictionPresenter> provider13, Provider<MultiOptionPredictionPresenter> provider14, Provider<MultiOptionPredictionDetailsPresenter> provider15, Provider<MultiOptionPredictionsExperiment> provider16, Provider<IChatPropertiesProvider> provider17, Provider<CommunityOnboardingStateObserver> provider18, Provider<CommunityPointsEmoteGridPresenter> provider19, Provider<PredictionHighlightPresenter> provider20) {
        return new CommunityPointsContainerPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20);
    }

    /**
     * Direct construction from already-resolved values, used by get() and open to callers that
     * build the presenter without providers. It adds no checks, so null arguments reach the
     * constructor as they are.
     */
    public static CommunityPointsContainerPresenter newInstance(ToastUtil toastUtil, FragmentActivity fragmentActivity, DialogRouter dialogRouter, ActiveRewardStateObserver activeRewardStateObserver, CommunityPointsViewFactory communityPointsViewFactory, CommunityPointsErrorPresenter communityPointsErrorPresenter, CommunityPointsInterstitialPresenter communityPointsInterstitialPresenter, CommunityPointsOnboardingPresenter communityPointsOnboardingPresenter, PredictionCelebrationPresenter predictionCelebrationPresenter, CommunityPointsDataProvider communityPointsDataProvider, GoalContributionPresenter goalContributionPresenter, GoalEndedPresenter goalEndedPresenter, TwoOptionPredictionPresenter twoOptionPredictionPresenter, MultiOptionPredictionPresenter multiOptionPredictionPresenter, MultiOptionPredictionDetailsPresenter multiOptionPredictionDetailsPresenter, MultiOptionPredictionsExperiment multiOptionPredictionsExperiment, IChatPropertiesProvider iChatPropertiesProvider, CommunityOnboardingStateObserver communityOnboardingStateObserver, CommunityPointsEmoteGridPresenter communityPointsEmoteGridPresenter, PredictionHighlightPresenter predictionHighlightPresenter) {
        return new CommunityPointsContainerPresenter(toastUtil, fragmentActivity, dialogRouter, activeRewardStateObserver, communityPointsViewFactory, communityPointsErrorPresenter, communityPointsInterstitialPresenter, communityPointsOnboardingPresenter, predictionCelebrationPresenter, communityPointsDataProvider, goalContributionPresenter, goalEndedPresenter, twoOptionPredictionPresenter, multiOptionPredictionPresenter, multiOptionPredictionDetailsPresenter, multiOptionPredictionsExperiment, iChatPropertiesProvider, communityOnboardingStateObserver, communityPointsEmoteGridPresenter, predictionHighlightPresenter);
    }
}
