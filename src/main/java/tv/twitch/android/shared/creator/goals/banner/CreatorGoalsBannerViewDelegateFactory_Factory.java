/*
 * Supplies CreatorGoalsBannerViewDelegateFactory. Each get() resolves a FragmentActivity and an
 * Experience from their providers and passes them to the constructor through newInstance. provider
 * maps to the activity and provider2 to the experience, in both the constructor and create.
 */
package tv.twitch.android.shared.creator.goals.banner;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

public final class CreatorGoalsBannerViewDelegateFactory_Factory implements Factory<CreatorGoalsBannerViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<Experience> experienceProvider;

    public CreatorGoalsBannerViewDelegateFactory_Factory(Provider<FragmentActivity> provider, Provider<Experience> provider2) {
        this.activityProvider = provider;
        this.experienceProvider = provider2;
    }

    @Override
    public CreatorGoalsBannerViewDelegateFactory get() {
        // Both values are fetched at each call, so every returned factory is bound to whatever
        // activity the provider supplies at that moment.
        return newInstance(this.activityProvider.get(), this.experienceProvider.get());
    }

    public static CreatorGoalsBannerViewDelegateFactory_Factory create(Provider<FragmentActivity> provider, Provider<Experience> provider2) {
        return new CreatorGoalsBannerViewDelegateFactory_Factory(provider, provider2);
    }

    public static CreatorGoalsBannerViewDelegateFactory newInstance(FragmentActivity fragmentActivity, Experience experience) {
        return new CreatorGoalsBannerViewDelegateFactory(fragmentActivity, experience);
    }
}
