/*
 * Builds the IPrivateCalloutsPubSubClient binding by passing a debug-events flag and both concrete
 * clients to PrivateCalloutsModule.providePrivateCalloutsPubSubClient, which makes the choice. The
 * flag is read from its provider on each get() call, but the two clients are handed over as
 * memoizing Lazy wrappers. A client is therefore only built if the module calls get() on its
 * wrapper, and then only once per wrapper. A null result from the module is rejected rather than
 * handed to the caller.
 */
package tv.twitch.android.shared.callouts.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.callouts.data.DebugPrivateCalloutsPubSubClient;
import tv.twitch.android.shared.callouts.data.IPrivateCalloutsPubSubClient;
import tv.twitch.android.shared.callouts.data.PrivateCalloutsPubSubClient;

public final class PrivateCalloutsModule_ProvidePrivateCalloutsPubSubClientFactory implements Factory<IPrivateCalloutsPubSubClient> {
    private final PrivateCalloutsModule module;
    /**
     * Read as a plain boolean on each get() call, so a change in its binding shows up on the next
     * request.
     */
    private final Provider<Boolean> debugEventsEnabledProvider;
    private final Provider<DebugPrivateCalloutsPubSubClient> privateCalloutsDebugClientProvider;
    private final Provider<PrivateCalloutsPubSubClient> privateCalloutsClientProvider;

    public PrivateCalloutsModule_ProvidePrivateCalloutsPubSubClientFactory(PrivateCalloutsModule module, Provider<Boolean> debugEventsEnabledProvider, Provider<DebugPrivateCalloutsPubSubClient> privateCalloutsDebugClientProvider, Provider<PrivateCalloutsPubSubClient> privateCalloutsClientProvider) {
        this.module = module;
        this.debugEventsEnabledProvider = debugEventsEnabledProvider;
        this.privateCalloutsDebugClientProvider = privateCalloutsDebugClientProvider;
        this.privateCalloutsClientProvider = privateCalloutsClientProvider;
    }

    @Override // javax.inject.Provider
    public IPrivateCalloutsPubSubClient get() {
        // Each call creates fresh DoubleCheck wrappers, so memoization holds within one module
        // call, not across calls to get().
        return providePrivateCalloutsPubSubClient(this.module, this.debugEventsEnabledProvider.get().booleanValue(), DoubleCheck.lazy(this.privateCalloutsDebugClientProvider), DoubleCheck.lazy(this.privateCalloutsClientProvider));
    }

    /**
     * Static entry point that wraps the four inputs without resolving any of them; nothing is
     * built until get() runs.
     */
    public static PrivateCalloutsModule_ProvidePrivateCalloutsPubSubClientFactory create(PrivateCalloutsModule module, Provider<Boolean> debugEventsEnabledProvider, Provider<DebugPrivateCalloutsPubSubClient> privateCalloutsDebugClientProvider, Provider<PrivateCalloutsPubSubClient> privateCalloutsClientProvider) {
        return new PrivateCalloutsModule_ProvidePrivateCalloutsPubSubClientFactory(module, debugEventsEnabledProvider, privateCalloutsDebugClientProvider, privateCalloutsClientProvider);
    }

    public static IPrivateCalloutsPubSubClient providePrivateCalloutsPubSubClient(PrivateCalloutsModule instance, boolean debugEventsEnabled, Lazy<DebugPrivateCalloutsPubSubClient> privateCalloutsDebugClient, Lazy<PrivateCalloutsPubSubClient> privateCalloutsClient) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null client.
        return Preconditions.checkNotNullFromProvides(instance.providePrivateCalloutsPubSubClient(debugEventsEnabled, privateCalloutsDebugClient, privateCalloutsClient));
    }
}
