/*
 * Creates PredictionHighlightViewDelegateFactory for Dagger from an activity, a PredictionUtil, a
 * CommunityPointsUtil and an Experience. The constructor stores the four providers. On each call,
 * get() resolves them in the order activity, prediction util, points util, experience and passes
 * the values to newInstance, which calls the delegate factory constructor. create offers the same
 * four providers as a static entry point.
 */
package tv.twitch.android.shared.community.points.viewdelegate;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.community.points.util.PredictionUtil;

public final class PredictionHighlightViewDelegateFactory_Factory implements Factory<PredictionHighlightViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<CommunityPointsUtil> communityPointsUtilProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<PredictionUtil> predictionUtilProvider;

    /**
     * The argument order here is activity, prediction util, points util, experience, which is not
     * the field declaration order. create and newInstance use the same order, so reorder all three
     * together.
     */
    public PredictionHighlightViewDelegateFactory_Factory(Provider<FragmentActivity> provider, Provider<PredictionUtil> provider2, Provider<CommunityPointsUtil> provider3, Provider<Experience> provider4) {
        this.activityProvider = provider;
        this.predictionUtilProvider = provider2;
        this.communityPointsUtilProvider = provider3;
        this.experienceProvider = provider4;
    }

    /**
     * Each call builds a new delegate factory; any sharing of the PredictionUtil or Experience
     * instances comes from how their providers are bound.
     */
    @Override // javax.inject.Provider
    public PredictionHighlightViewDelegateFactory get() {
        return newInstance(this.activityProvider.get(), this.predictionUtilProvider.get(), this.communityPointsUtilProvider.get(), this.experienceProvider.get());
    }

    public static PredictionHighlightViewDelegateFactory_Factory create(Provider<FragmentActivity> provider, Provider<PredictionUtil> provider2, Provider<CommunityPointsUtil> provider3, Provider<Experience> provider4) {
        return new PredictionHighlightViewDelegateFactory_Factory(provider, provider2, provider3, provider4);
    }

    public static PredictionHighlightViewDelegateFactory newInstance(FragmentActivity fragmentActivity, PredictionUtil predictionUtil, CommunityPointsUtil communityPointsUtil, Experience experience) {
        return new PredictionHighlightViewDelegateFactory(fragmentActivity, predictionUtil, communityPointsUtil, experience);
    }
}
