/*
 * Produces the PrimeLinkingModel for the activity by passing the provided PrimeLinkingActivity to
 * PrimeLinkingActivityModule.providePrimeLinkingModel. get fetches the activity on every call and
 * routes through the static method, so callers outside the factory get the same behaviour.
 */
package tv.twitch.android.feature.prime.linking.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.prime.linking.activity.PrimeLinkingActivity;
import tv.twitch.android.models.primelinking.PrimeLinkingModel;

public final class PrimeLinkingActivityModule_ProvidePrimeLinkingModelFactory implements Factory<PrimeLinkingModel> {
    private final Provider<PrimeLinkingActivity> activityProvider;
    private final PrimeLinkingActivityModule module;

    @Override
    public PrimeLinkingModel get() {
        return providePrimeLinkingModel(this.module, this.activityProvider.get());
    }

    public static PrimeLinkingActivityModule_ProvidePrimeLinkingModelFactory create(PrimeLinkingActivityModule module, Provider<PrimeLinkingActivity> activityProvider) {
        return new PrimeLinkingActivityModule_ProvidePrimeLinkingModelFactory(module, activityProvider);
    }

    public static PrimeLinkingModel providePrimeLinkingModel(PrimeLinkingActivityModule primeLinkingActivityModule, PrimeLinkingActivity activity) {
        // Unlike the other provides methods in this package, this result has no null check. A null
        // model from the module therefore reaches the injection site unchanged.
        return primeLinkingActivityModule.providePrimeLinkingModel(activity);
    }

    public PrimeLinkingActivityModule_ProvidePrimeLinkingModelFactory(PrimeLinkingActivityModule module, Provider<PrimeLinkingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }
}
