/*
 * Dagger factory that supplies an IBuildConfig by delegating to the BuildConfigModule it holds and
 * rejecting a null result.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.buildconfig.IBuildConfig;

public final class BuildConfigModule_ProvideBuildConfigFactory implements Factory<IBuildConfig> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBuildConfigFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public IBuildConfig get() {
    // Each call asks the module again; this factory stores no result between calls.
    return provideBuildConfig(module);
  }

  public static BuildConfigModule_ProvideBuildConfigFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBuildConfigFactory(module);
  }

  /**
   * Static, so callers can obtain the value without a factory instance; checkNotNullFromProvides
   * throws NullPointerException when provideBuildConfig returns null, so null never reaches an
   * injection site.
   */
  public static IBuildConfig provideBuildConfig(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }
}
