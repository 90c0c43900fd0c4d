/*
 * Supplies an ActivityManager by handing a Context from the provider to
 * AnalyticsModule.provideActivityManager. Callers that already have a Context can use the static
 * provideActivityManager and skip the provider.
 */
package tv.twitch.android.shared.analytics.dagger;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideActivityManagerFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    return provideActivityManager(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideActivityManagerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager provideActivityManager(AnalyticsModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null ActivityManager.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityManager(context));
  }
}
