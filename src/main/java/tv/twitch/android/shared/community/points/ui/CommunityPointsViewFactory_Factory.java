/*
 * Dagger factory for CommunityPointsViewFactory, which needs an activity and a
 * CommunityPointsUtil. get() resolves both providers on every call and forwards them through
 * newInstance to the constructor. create wraps the two providers in a new factory.
 */
package tv.twitch.android.shared.community.points.ui;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;

public final class CommunityPointsViewFactory_Factory implements Factory<CommunityPointsViewFactory> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

    public CommunityPointsViewFactory_Factory(Provider<FragmentActivity> provider, Provider<CommunityPointsUtil> provider2) {
        this.activityProvider = provider;
        this.communityPointsUtilProvider = provider2;
    }

    /**
     * The activity is resolved before the util, matching the constructor's argument order. Nothing
     * is cached here, so each call yields a new CommunityPointsViewFactory.
     */
    @Override // javax.inject.Provider
    public CommunityPointsViewFactory get() {
        return newInstance(this.activityProvider.get(), this.communityPointsUtilProvider.get());
    }

    public static CommunityPointsViewFactory_Factory create(Provider<FragmentActivity> provider, Provider<CommunityPointsUtil> provider2) {
        return new CommunityPointsViewFactory_Factory(provider, provider2);
    }

    public static CommunityPointsViewFactory newInstance(FragmentActivity fragmentActivity, CommunityPointsUtil communityPointsUtil) {
        return new CommunityPointsViewFactory(fragmentActivity, communityPointsUtil);
    }
}
