/*
 * Supplies the ExperimentCache from the module companion's provideExperimentCache method, through
 * one shared factory object and a non-null check on the result.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperimentsModule_Companion_ProvideExperimentCacheFactory implements Factory<ExperimentCache> {
  @Override
  public ExperimentCache get() {
    return provideExperimentCache();
  }

  public static ExperimentsModule_Companion_ProvideExperimentCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperimentCache provideExperimentCache() {
    // checkNotNullFromProvides throws if the companion method returns null, so a null cache fails
    // here instead of later in a caller.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.Companion.provideExperimentCache());
  }

  private static final class InstanceHolder {
    private static final ExperimentsModule_Companion_ProvideExperimentCacheFactory INSTANCE = new ExperimentsModule_Companion_ProvideExperimentCacheFactory();
  }
}
