/*
 * Supplies a MultiOptionPredictionsDebugViewDelegate.Factory bound to the current
 * FragmentActivity. get() reads the activity provider and constructs a new nested Factory on each
 * call. create() and newInstance() mirror the constructor and that construction for callers that
 * hold a provider or an activity directly.
 */
package tv.twitch.android.shared.community.points.debug;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiOptionPredictionsDebugViewDelegate_Factory_Factory implements Factory<MultiOptionPredictionsDebugViewDelegate.Factory> {
    private final Provider<FragmentActivity> activityProvider;

    public MultiOptionPredictionsDebugViewDelegate_Factory_Factory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public MultiOptionPredictionsDebugViewDelegate.Factory get() {
        // The activity is resolved at each get(), not at construction, so the provider is queried
        // only when a view-delegate factory is requested.
        return newInstance(this.activityProvider.get());
    }

    public static MultiOptionPredictionsDebugViewDelegate_Factory_Factory create(Provider<FragmentActivity> provider) {
        return new MultiOptionPredictionsDebugViewDelegate_Factory_Factory(provider);
    }

    public static MultiOptionPredictionsDebugViewDelegate.Factory newInstance(FragmentActivity fragmentActivity) {
        return new MultiOptionPredictionsDebugViewDelegate.Factory(fragmentActivity);
    }
}
