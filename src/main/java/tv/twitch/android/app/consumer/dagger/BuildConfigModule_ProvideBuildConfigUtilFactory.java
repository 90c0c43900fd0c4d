/*
 * Dagger factory that supplies a BuildConfigUtil by calling the stored BuildConfigModule on every
 * get() and null-checking the value.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;

public final class BuildConfigModule_ProvideBuildConfigUtilFactory implements Factory<BuildConfigUtil> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBuildConfigUtilFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigUtil get() {
    return provideBuildConfigUtil(module);
  }

  /**
   * Only wraps the module; provideBuildConfigUtil is not invoked until get() runs.
   */
  public static BuildConfigModule_ProvideBuildConfigUtilFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBuildConfigUtilFactory(module);
  }

  /**
   * Static entry point usable without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module hands back null instead of a BuildConfigUtil.
   */
  public static BuildConfigUtil provideBuildConfigUtil(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigUtil());
  }
}
