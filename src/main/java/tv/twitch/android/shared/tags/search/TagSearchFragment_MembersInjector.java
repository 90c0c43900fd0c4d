/*
 * Fills TagSearchFragment's presenter and experience fields by direct assignment, so those fields
 * must stay visible to this package and must not be final.
 */
package tv.twitch.android.shared.tags.search;

import dagger.internal.InjectedFieldSignature;

import tv.twitch.android.app.core.Experience;

public final class TagSearchFragment_MembersInjector {
  /**
   * The annotation names the exact field each method fills, and the string must be kept in step if
   * the field is renamed.
   */
  @InjectedFieldSignature("tv.twitch.android.shared.tags.search.TagSearchFragment.presenter")
  public static void injectPresenter(TagSearchFragment instance, TagSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("tv.twitch.android.shared.tags.search.TagSearchFragment.experience")
  public static void injectExperience(TagSearchFragment instance, Experience experience) {
    instance.experience = experience;
  }
}
