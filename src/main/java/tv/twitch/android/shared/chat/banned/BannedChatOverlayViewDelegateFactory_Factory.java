/*
 * Builds BannedChatOverlayViewDelegateFactory objects for Dagger. get() pulls a FragmentActivity
 * from the stored provider and passes it to newInstance, which runs the constructor.
 */
package tv.twitch.android.shared.chat.banned;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannedChatOverlayViewDelegateFactory_Factory implements Factory<BannedChatOverlayViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public BannedChatOverlayViewDelegateFactory_Factory(Provider<FragmentActivity> provider) {
        this.activityProvider = provider;
    }

    public BannedChatOverlayViewDelegateFactory get() {
        return newInstance(this.activityProvider.get());
    }

    public static BannedChatOverlayViewDelegateFactory_Factory create(Provider<FragmentActivity> provider) {
        return new BannedChatOverlayViewDelegateFactory_Factory(provider);
    }

    /**
     * This is static, so code that already holds an activity can build the object without wrapping
     * it in a Provider.
     */
    public static BannedChatOverlayViewDelegateFactory newInstance(FragmentActivity fragmentActivity) {
        return new BannedChatOverlayViewDelegateFactory(fragmentActivity);
    }
}
