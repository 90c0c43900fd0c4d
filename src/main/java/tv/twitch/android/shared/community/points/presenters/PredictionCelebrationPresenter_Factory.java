/*
 * Builds PredictionCelebrationPresenter for Dagger from four providers: the view delegate factory,
 * the community points data provider, the active reward state observer and the prediction utility.
 * The constructor and create only store the providers. get() resolves all four right away, with
 * nothing deferred behind a Lazy, and newInstance forwards them to the presenter's constructor in
 * the same order. Whether dependencies are shared between presenters is decided by the providers
 * passed in, not by this class.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.util.PredictionUtil;
import tv.twitch.android.shared.community.points.viewdelegatefactory.PredictionCelebrationViewDelegateFactory;

public final class PredictionCelebrationPresenter_Factory implements Factory<PredictionCelebrationPresenter> {
    private final Provider<PredictionCelebrationViewDelegateFactory> viewFactoryProvider;
    /**
     * Despite lacking the usual Provider suffix, this field holds a Provider of
     * CommunityPointsDataProvider, not the data provider itself.
     */
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    private final Provider<PredictionUtil> predictionUtilProvider;

    public PredictionCelebrationPresenter_Factory(Provider<PredictionCelebrationViewDelegateFactory> viewFactoryProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<PredictionUtil> predictionUtilProvider) {
        this.viewFactoryProvider = viewFactoryProvider;
        this.communityPointsDataProvider = communityPointsDataProvider;
        this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
        this.predictionUtilProvider = predictionUtilProvider;
    }

    @Override // javax.inject.Provider
    public PredictionCelebrationPresenter get() {
        // Builds a new presenter on each call. The four providers are queried left to right, in
        // constructor order.
        return newInstance(this.viewFactoryProvider.get(), this.communityPointsDataProvider.get(), this.activeRewardStateObserverProvider.get(), this.predictionUtilProvider.get());
    }

    /**
     * Same result as the public constructor; the providers are stored, not called.
     */
    public static PredictionCelebrationPresenter_Factory create(Provider<PredictionCelebrationViewDelegateFactory> viewFactoryProvider, Provider<CommunityPointsDataProvider> communityPointsDataProvider, Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider, Provider<PredictionUtil> predictionUtilProvider) {
        return new PredictionCelebrationPresenter_Factory(viewFactoryProvider, communityPointsDataProvider, activeRewardStateObserverProvider, predictionUtilProvider);
    }

    /**
     * Lets a caller that already holds the four objects build the presenter without going through
     * providers.
     */
    public static PredictionCelebrationPresenter newInstance(PredictionCelebrationViewDelegateFactory predictionCelebrationViewDelegateFactory, CommunityPointsDataProvider communityPointsDataProvider, ActiveRewardStateObserver activeRewardStateObserver, PredictionUtil predictionUtil) {
        return new PredictionCelebrationPresenter(predictionCelebrationViewDelegateFactory, communityPointsDataProvider, activeRewardStateObserver, predictionUtil);
    }
}
