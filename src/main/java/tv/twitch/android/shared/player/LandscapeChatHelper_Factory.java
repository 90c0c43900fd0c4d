/*
 * Builds LandscapeChatHelper from an Android Context, the theatre layout preferences and an
 * Experience value, each drawn from its own provider. get pulls the three values in constructor
 * order and passes them to newInstance. create only stores the providers.
 */
package tv.twitch.android.shared.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences;

public final class LandscapeChatHelper_Factory implements Factory<LandscapeChatHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider;

  private final Provider<Experience> experienceProvider;

  public LandscapeChatHelper_Factory(Provider<Context> contextProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<Experience> experienceProvider) {
    this.contextProvider = contextProvider;
    this.theatreLayoutPreferencesProvider = theatreLayoutPreferencesProvider;
    this.experienceProvider = experienceProvider;
  }

  @Override
  public LandscapeChatHelper get() {
    // Every call yields a new helper. The Context and the other two values are taken from the
    // providers when get runs, not when the factory is made.
    return newInstance(contextProvider.get(), theatreLayoutPreferencesProvider.get(), experienceProvider.get());
  }

  public static LandscapeChatHelper_Factory create(Provider<Context> contextProvider,
      Provider<TheatreLayoutPreferences> theatreLayoutPreferencesProvider,
      Provider<Experience> experienceProvider) {
    return new LandscapeChatHelper_Factory(contextProvider, theatreLayoutPreferencesProvider, experienceProvider);
  }

  /**
   * Lets callers that already hold a Context, the preferences and an Experience build the helper
   * without going through providers.
   */
  public static LandscapeChatHelper newInstance(Context context,
      TheatreLayoutPreferences theatreLayoutPreferences, Experience experience) {
    return new LandscapeChatHelper(context, theatreLayoutPreferences, experience);
  }
}
