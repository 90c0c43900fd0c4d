/*
 * Produces a GameBroadcastStreamIneligibilityModel by delegating to the module's
 * provideStreamIneligibilityModel method, using the fragment taken from its provider. The module
 * is held as a plain object, so one module instance serves every get() call, while the fragment is
 * fetched anew on each call.
 */
package tv.twitch.android.broadcast.onboarding.setup.ineligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameBroadcastStreamIneligibilityFragmentModule_ProvideStreamIneligibilityModelFactory implements Factory<GameBroadcastStreamIneligibilityModel> {
  private final GameBroadcastStreamIneligibilityFragmentModule module;

  private final Provider<GameBroadcastStreamIneligibilityFragment> fragmentProvider;

  public GameBroadcastStreamIneligibilityFragmentModule_ProvideStreamIneligibilityModelFactory(
      GameBroadcastStreamIneligibilityFragmentModule module,
      Provider<GameBroadcastStreamIneligibilityFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GameBroadcastStreamIneligibilityModel get() {
    return provideStreamIneligibilityModel(module, fragmentProvider.get());
  }

  public static GameBroadcastStreamIneligibilityFragmentModule_ProvideStreamIneligibilityModelFactory create(
      GameBroadcastStreamIneligibilityFragmentModule module,
      Provider<GameBroadcastStreamIneligibilityFragment> fragmentProvider) {
    return new GameBroadcastStreamIneligibilityFragmentModule_ProvideStreamIneligibilityModelFactory(module, fragmentProvider);
  }

  public static GameBroadcastStreamIneligibilityModel provideStreamIneligibilityModel(
      GameBroadcastStreamIneligibilityFragmentModule instance,
      GameBroadcastStreamIneligibilityFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null model from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamIneligibilityModel(fragment));
  }
}
