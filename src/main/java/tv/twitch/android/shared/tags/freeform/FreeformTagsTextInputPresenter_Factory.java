/*
 * Creates FreeformTagsTextInputPresenter, which takes no dependencies, so create() can hand out
 * one shared factory while get() still builds a new presenter on each call.
 */
package tv.twitch.android.shared.tags.freeform;

import dagger.internal.Factory;

public final class FreeformTagsTextInputPresenter_Factory implements Factory<FreeformTagsTextInputPresenter> {
  @Override
  public FreeformTagsTextInputPresenter get() {
    return newInstance();
  }

  public static FreeformTagsTextInputPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeformTagsTextInputPresenter newInstance() {
    return new FreeformTagsTextInputPresenter();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final FreeformTagsTextInputPresenter_Factory INSTANCE = new FreeformTagsTextInputPresenter_Factory();
  }
}
