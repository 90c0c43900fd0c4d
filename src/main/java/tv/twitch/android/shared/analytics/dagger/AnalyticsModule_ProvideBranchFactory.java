package tv.twitch.android.shared.analytics.dagger;

import android.content.Context;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * The factory of AnalyticsModule.provideBranch, in the form Dagger generates it. The module's
 * Branch may be null (no Branch instance yet), so it is passed on unchecked.
 */
public final class AnalyticsModule_ProvideBranchFactory implements Factory<Branch> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideBranchFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Branch get() {
    return provideBranch(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideBranchFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideBranchFactory(module, contextProvider);
  }

  public static Branch provideBranch(AnalyticsModule instance, Context context) {
    return instance.provideBranch(context);
  }
}
