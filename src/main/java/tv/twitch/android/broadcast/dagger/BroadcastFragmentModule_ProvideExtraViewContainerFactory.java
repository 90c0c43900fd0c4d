/*
 * Dagger factory for the fragment module's extra view container; get() routes through the static
 * provideExtraViewContainer, so the factory path and direct static use make the same module call.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import tv.twitch.android.core.activities.ExtraViewContainer;

/**
 * Null: the IRL broadcast screen has no extra view container, so nothing is checked for null here.
 */
public final class BroadcastFragmentModule_ProvideExtraViewContainerFactory implements Factory<ExtraViewContainer> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideExtraViewContainerFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public ExtraViewContainer get() {
    return provideExtraViewContainer(module);
  }

  public static BroadcastFragmentModule_ProvideExtraViewContainerFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideExtraViewContainerFactory(module);
  }

  /**
   * Each call asks the module anew; the factory keeps only the module reference set in its
   * constructor.
   */
  public static ExtraViewContainer provideExtraViewContainer(BroadcastFragmentModule instance) {
    return instance.provideExtraViewContainer();
  }
}
