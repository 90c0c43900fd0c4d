/*
 * Creates TagsListPresenter objects, which take no constructor arguments. create() returns one
 * shared factory from a lazily initialized holder class, while get() and newInstance() return a
 * new presenter each time they are called.
 */
package tv.twitch.android.shared.tags;

import dagger.internal.Factory;

public final class TagsListPresenter_Factory implements Factory<TagsListPresenter> {
  @Override
  public TagsListPresenter get() {
    return newInstance();
  }

  public static TagsListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagsListPresenter newInstance() {
    return new TagsListPresenter();
  }

  private static final class InstanceHolder {
    private static final TagsListPresenter_Factory INSTANCE = new TagsListPresenter_Factory();
  }
}
