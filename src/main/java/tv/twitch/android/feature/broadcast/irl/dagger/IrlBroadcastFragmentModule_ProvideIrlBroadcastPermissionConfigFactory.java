/*
 * Supplies a BroadcastPermissionConfig by delegating to the module's
 * provideIrlBroadcastPermissionConfig on every get call. The factory keeps the same module
 * instance for its whole life. The static helper lets callers make the same null-checked call
 * without a factory object.
 */
package tv.twitch.android.feature.broadcast.irl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.app.broadcast.BroadcastPermissionConfig;

public final class IrlBroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory implements Factory<BroadcastPermissionConfig> {
    private final IrlBroadcastFragmentModule module;

    public IrlBroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory(
            IrlBroadcastFragmentModule module) {
        this.module = module;
    }

    @Override
    public BroadcastPermissionConfig get() {
        return provideIrlBroadcastPermissionConfig(module);
    }

    public static IrlBroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory create(
            IrlBroadcastFragmentModule module) {
        return new IrlBroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory(module);
    }

    /**
     * Throws NullPointerException if the module method returns null, so this binding never yields
     * null to its consumers.
     */
    public static BroadcastPermissionConfig provideIrlBroadcastPermissionConfig(
            IrlBroadcastFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIrlBroadcastPermissionConfig());
    }
}
