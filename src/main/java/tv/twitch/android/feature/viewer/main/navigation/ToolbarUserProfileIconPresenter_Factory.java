/*
 * Builds a ToolbarUserProfileIconPresenter from a profile icon badge presenter and a user profile
 * icon presenter, each supplied by a javax.inject Provider. The constructor or create stores both
 * providers. get() resolves them on every call and passes them to newInstance, which invokes the
 * two-argument constructor. Nothing is cached, so each get() returns a new object.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.profile.iconbadge.ProfileIconBadgePresenter;
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter;

public final class ToolbarUserProfileIconPresenter_Factory implements Factory<ToolbarUserProfileIconPresenter> {
  private final Provider<ProfileIconBadgePresenter> profileIconBadgePresenterProvider;

  private final Provider<UserProfileIconPresenter> userProfileIconPresenterProvider;

  public ToolbarUserProfileIconPresenter_Factory(
      Provider<ProfileIconBadgePresenter> profileIconBadgePresenterProvider,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    this.profileIconBadgePresenterProvider = profileIconBadgePresenterProvider;
    this.userProfileIconPresenterProvider = userProfileIconPresenterProvider;
  }

  @Override
  public ToolbarUserProfileIconPresenter get() {
    // Arguments are evaluated left to right, so the badge presenter is requested first. If its
    // provider throws, the user profile icon provider is never called.
    return newInstance(profileIconBadgePresenterProvider.get(), userProfileIconPresenterProvider.get());
  }

  public static ToolbarUserProfileIconPresenter_Factory create(
      Provider<ProfileIconBadgePresenter> profileIconBadgePresenterProvider,
      Provider<UserProfileIconPresenter> userProfileIconPresenterProvider) {
    return new ToolbarUserProfileIconPresenter_Factory(profileIconBadgePresenterProvider, userProfileIconPresenterProvider);
  }

  public static ToolbarUserProfileIconPresenter newInstance(
      ProfileIconBadgePresenter profileIconBadgePresenter,
      UserProfileIconPresenter userProfileIconPresenter) {
    // The argument order must match the ToolbarUserProfileIconPresenter constructor: badge
    // presenter first, user profile icon presenter second.
    return new ToolbarUserProfileIconPresenter(profileIconBadgePresenter, userProfileIconPresenter);
  }
}
