/*
 * Hands the refresh policy from the overlay module to callers through one static call, which
 * throws NullPointerException if the module returns null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.fetchers.RefreshPolicy;

public abstract class BroadcastOverlayModule_ProvideRefreshPolicyFactory implements Factory<RefreshPolicy> {
    public static RefreshPolicy provideRefreshPolicy(BroadcastOverlayModule broadcastOverlayModule) {
        return Preconditions.checkNotNullFromProvides(broadcastOverlayModule.provideRefreshPolicy());
    }
}
