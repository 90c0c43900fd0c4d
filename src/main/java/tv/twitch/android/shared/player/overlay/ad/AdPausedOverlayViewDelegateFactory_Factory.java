/*
 * Creates AdPausedOverlayViewDelegateFactory objects for Dagger from a FragmentActivity provider.
 * get resolves the activity and hands it to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.player.overlay.ad;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdPausedOverlayViewDelegateFactory_Factory implements Factory<AdPausedOverlayViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public AdPausedOverlayViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override public AdPausedOverlayViewDelegateFactory get() {
        // The activity is looked up on each get call rather than when the factory is built, so
        // every new delegate factory receives the activity the provider returns at that time.
        return newInstance(activityProvider.get());
    }

    public static AdPausedOverlayViewDelegateFactory_Factory create(Provider<FragmentActivity> activityProvider) {
        return new AdPausedOverlayViewDelegateFactory_Factory(activityProvider);
    }

    public static AdPausedOverlayViewDelegateFactory newInstance(FragmentActivity activity) {
        return new AdPausedOverlayViewDelegateFactory(activity);
    }
}
