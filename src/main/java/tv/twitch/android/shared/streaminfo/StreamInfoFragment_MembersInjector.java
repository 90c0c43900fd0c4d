package tv.twitch.android.shared.streaminfo;

import dagger.MembersInjector;

import tv.twitch.android.app.core.Experience;

public final class StreamInfoFragment_MembersInjector implements MembersInjector<StreamInfoFragment> {
  /**
   * These methods assign the fragment's fields directly, so those fields must stay non-private.
   */
  public static void injectStreamInfoPresenter(StreamInfoFragment instance,
      StreamInfoPresenter streamInfoPresenter) {
    instance.streamInfoPresenter = streamInfoPresenter;
  }

  public static void injectExperience(StreamInfoFragment instance, Experience experience) {
    instance.experience = experience;
  }
}
