/*
 * Supplies a PrefHelper built by AnalyticsModule.provideBranchPrefHelper from a Context, which is
 * fetched from the injected provider on each get().
 */
package tv.twitch.android.shared.analytics.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.branch.referral.PrefHelper;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideBranchPrefHelperFactory implements Factory<PrefHelper> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideBranchPrefHelperFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefHelper get() {
    return provideBranchPrefHelper(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideBranchPrefHelperFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideBranchPrefHelperFactory(module, contextProvider);
  }

  public static PrefHelper provideBranchPrefHelper(AnalyticsModule instance, Context context) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBranchPrefHelper(context));
  }
}
