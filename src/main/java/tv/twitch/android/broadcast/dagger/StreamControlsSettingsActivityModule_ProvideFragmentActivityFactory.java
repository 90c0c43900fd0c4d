package tv.twitch.android.broadcast.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsActivity;

public final class StreamControlsSettingsActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {

  /**
   * Returns the module's FragmentActivity for the given activity. A null from the module throws a
   * NullPointerException.
   */
  public static FragmentActivity provideFragmentActivity(StreamControlsSettingsActivityModule streamControlsSettingsActivityModule, StreamControlsSettingsActivity streamControlsSettingsActivity) {
    return Preconditions.checkNotNullFromProvides(streamControlsSettingsActivityModule.provideFragmentActivity(streamControlsSettingsActivity));
  }
}
