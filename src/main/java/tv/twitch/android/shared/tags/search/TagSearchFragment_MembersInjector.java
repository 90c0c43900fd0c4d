package tv.twitch.android.shared.tags.search;

import tv.twitch.android.app.core.Experience;

/**
 * Assigns straight to the fields, so presenter and experience must stay non-private on
 * TagSearchFragment.
 */
public final class TagSearchFragment_MembersInjector {
  public static void injectPresenter(TagSearchFragment instance, TagSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectExperience(TagSearchFragment instance, Experience experience) {
    instance.experience = experience;
  }
}
