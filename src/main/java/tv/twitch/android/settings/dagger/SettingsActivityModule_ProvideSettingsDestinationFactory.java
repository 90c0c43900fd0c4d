package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.settings.SettingsDestination;

public final class SettingsActivityModule_ProvideSettingsDestinationFactory implements Factory<SettingsDestination> {
  public static SettingsDestination provideSettingsDestination(SettingsActivityModule instance,
      FragmentActivity activity) {
    // The destination is derived from the hosting FragmentActivity; a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDestination(activity));
  }
}
