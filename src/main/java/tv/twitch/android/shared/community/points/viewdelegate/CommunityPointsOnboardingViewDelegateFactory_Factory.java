/*
 * Dagger factory for CommunityPointsOnboardingViewDelegateFactory, whose only dependency is a
 * FragmentActivity. On every call, get() resolves the activity provider and builds a new delegate
 * factory through newInstance.
 */
package tv.twitch.android.shared.community.points.viewdelegate;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPointsOnboardingViewDelegateFactory_Factory implements Factory<CommunityPointsOnboardingViewDelegateFactory> {
    /**
     * Named contextProvider but typed as a FragmentActivity provider, so a plain Context binding
     * cannot satisfy it.
     */
    private final Provider<FragmentActivity> contextProvider;

    public CommunityPointsOnboardingViewDelegateFactory_Factory(Provider<FragmentActivity> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public CommunityPointsOnboardingViewDelegateFactory get() {
        return newInstance(this.contextProvider.get());
    }

    public static CommunityPointsOnboardingViewDelegateFactory_Factory create(Provider<FragmentActivity> provider) {
        return new CommunityPointsOnboardingViewDelegateFactory_Factory(provider);
    }

    public static CommunityPointsOnboardingViewDelegateFactory newInstance(FragmentActivity fragmentActivity) {
        return new CommunityPointsOnboardingViewDelegateFactory(fragmentActivity);
    }
}
