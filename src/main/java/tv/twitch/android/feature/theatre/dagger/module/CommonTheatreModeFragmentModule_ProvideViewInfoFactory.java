/*
 * Supplies an Optional of ViewInfo to the injection graph by handing the argument Bundle from its
 * provider to the module's provideViewInfo method. Each get call pulls a fresh Bundle and nothing
 * is cached here, so any scoping comes from the surrounding component.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.ViewInfo;
import tv.twitch.android.util.Optional;

public final class CommonTheatreModeFragmentModule_ProvideViewInfoFactory implements Factory<Optional<ViewInfo>> {
  private final CommonTheatreModeFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public CommonTheatreModeFragmentModule_ProvideViewInfoFactory(CommonTheatreModeFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Optional<ViewInfo> get() {
    return provideViewInfo(module, argsProvider.get());
  }

  public static CommonTheatreModeFragmentModule_ProvideViewInfoFactory create(CommonTheatreModeFragmentModule module, Provider<Bundle> argsProvider) {
    return new CommonTheatreModeFragmentModule_ProvideViewInfoFactory(module, argsProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException, so consumers receive an Optional
   * and never null.
   */
  public static Optional<ViewInfo> provideViewInfo(CommonTheatreModeFragmentModule instance, Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewInfo(args));
  }
}
