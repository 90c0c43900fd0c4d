/*
 * Supplies the schedule id String for a ScheduleDetailFragment. get() resolves the fragment from
 * its provider and has ScheduleDetailFragmentModule compute the id from it, rejecting null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.schedule.ScheduleDetailFragment;

public final class ScheduleDetailFragmentModule_ProvideScheduleIdFactory implements Factory<String> {
  private final ScheduleDetailFragmentModule module;

  private final Provider<ScheduleDetailFragment> fragmentProvider;

  public ScheduleDetailFragmentModule_ProvideScheduleIdFactory(
      ScheduleDetailFragmentModule module, Provider<ScheduleDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is requested only when get() runs, not in the constructor, so building the
    // factory does not need a fragment yet.
    return provideScheduleId(module, fragmentProvider.get());
  }

  public static ScheduleDetailFragmentModule_ProvideScheduleIdFactory create(
      ScheduleDetailFragmentModule module, Provider<ScheduleDetailFragment> fragmentProvider) {
    return new ScheduleDetailFragmentModule_ProvideScheduleIdFactory(module, fragmentProvider);
  }

  public static String provideScheduleId(ScheduleDetailFragmentModule instance,
      ScheduleDetailFragment fragment) {
    // A null id throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleId(fragment));
  }
}
