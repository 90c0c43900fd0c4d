/*
 * Supplies a ClipsFeedListTracker to the dependency graph by asking the module to turn a
 * ProfileClipsFeedListTracker into one. get() fetches the profile tracker from its provider and
 * hands it to the static provideClipsFeedListTracker, which delegates to the module and rejects a
 * null result. Nothing is cached here, so each get() call repeats both steps.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileClipsFeedListTracker;
import tv.twitch.android.shared.clips.list.ClipsFeedListTracker;

public final class ProfileClipsFeedListFragmentModule_ProvideClipsFeedListTrackerFactory implements Factory<ClipsFeedListTracker> {
  private final ProfileClipsFeedListFragmentModule module;

  /**
   * Resolved lazily: get() reads it on every call rather than once at construction.
   */
  private final Provider<ProfileClipsFeedListTracker> profileClipsFeedListTrackerProvider;

  public ProfileClipsFeedListFragmentModule_ProvideClipsFeedListTrackerFactory(
      ProfileClipsFeedListFragmentModule module,
      Provider<ProfileClipsFeedListTracker> profileClipsFeedListTrackerProvider) {
    this.module = module;
    this.profileClipsFeedListTrackerProvider = profileClipsFeedListTrackerProvider;
  }

  @Override
  public ClipsFeedListTracker get() {
    return provideClipsFeedListTracker(module, profileClipsFeedListTrackerProvider.get());
  }

  public static ProfileClipsFeedListFragmentModule_ProvideClipsFeedListTrackerFactory create(
      ProfileClipsFeedListFragmentModule module,
      Provider<ProfileClipsFeedListTracker> profileClipsFeedListTrackerProvider) {
    return new ProfileClipsFeedListFragmentModule_ProvideClipsFeedListTrackerFactory(module, profileClipsFeedListTrackerProvider);
  }

  public static ClipsFeedListTracker provideClipsFeedListTracker(
      ProfileClipsFeedListFragmentModule instance, ProfileClipsFeedListTracker profileClipsFeedListTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClipsFeedListTracker(profileClipsFeedListTracker));
  }
}
