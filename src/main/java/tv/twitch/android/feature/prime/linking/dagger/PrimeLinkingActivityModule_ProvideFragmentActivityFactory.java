/*
 * Supplies a FragmentActivity by asking PrimeLinkingActivityModule to derive it from the
 * PrimeLinkingActivity that a provider returns. get resolves the activity on every call and
 * delegates to the static provideFragmentActivity, which can also be used without a factory
 * instance.
 */
package tv.twitch.android.feature.prime.linking.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.prime.linking.activity.PrimeLinkingActivity;

public final class PrimeLinkingActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
    private final Provider<PrimeLinkingActivity> activityProvider;
    private final PrimeLinkingActivityModule module;

    @Override
    public FragmentActivity get() {
        // Nothing is cached here: each get asks the activity provider again, so any reuse of
        // instances comes from how that provider is scoped.
        return provideFragmentActivity(this.module, this.activityProvider.get());
    }

    public static PrimeLinkingActivityModule_ProvideFragmentActivityFactory create(PrimeLinkingActivityModule module, Provider<PrimeLinkingActivity> activityProvider) {
        return new PrimeLinkingActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
    }

    public static FragmentActivity provideFragmentActivity(PrimeLinkingActivityModule primeLinkingActivityModule, PrimeLinkingActivity activity) {
        FragmentActivity fragmentActivity = primeLinkingActivityModule.provideFragmentActivity(activity);
        // A null result from the module throws at this point instead of being passed on, because
        // the binding is declared non-null.
        Preconditions.checkNotNullFromProvides(fragmentActivity);
        return fragmentActivity;
    }

    public PrimeLinkingActivityModule_ProvideFragmentActivityFactory(PrimeLinkingActivityModule module, Provider<PrimeLinkingActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }
}
