/*
 * Exposes StreamControlsSettingsActivity as a plain FragmentActivity binding through the module.
 * get() fetches the activity from its provider and passes it, with the module, to the static
 * provideFragmentActivity. That method calls the module and throws a NullPointerException on a
 * null result, so code that needs only a FragmentActivity can depend on this binding instead of
 * the concrete activity type.
 */
package tv.twitch.android.broadcast.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsActivity;

public final class StreamControlsSettingsActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final StreamControlsSettingsActivityModule module;
  private final Provider<StreamControlsSettingsActivity> activityProvider;

  public StreamControlsSettingsActivityModule_ProvideFragmentActivityFactory(StreamControlsSettingsActivityModule module, Provider<StreamControlsSettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    // Each call asks the provider again, so the result follows whichever activity that provider
    // returns at that time.
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static StreamControlsSettingsActivityModule_ProvideFragmentActivityFactory create(StreamControlsSettingsActivityModule module, Provider<StreamControlsSettingsActivity> activityProvider) {
    return new StreamControlsSettingsActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(StreamControlsSettingsActivityModule streamControlsSettingsActivityModule, StreamControlsSettingsActivity streamControlsSettingsActivity) {
    // A null from the module is turned into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(streamControlsSettingsActivityModule.provideFragmentActivity(streamControlsSettingsActivity));
  }
}
