/*
 * Dagger factory for PlayableModelParser. create() returns one shared factory, held by a lazily
 * loaded holder class, while each get() builds a new parser.
 */
package tv.twitch.android.models.player;

import dagger.internal.Factory;

public final class PlayableModelParser_Factory implements Factory<PlayableModelParser> {
  @Override
  public PlayableModelParser get() {
    return newInstance();
  }

  public static PlayableModelParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayableModelParser newInstance() {
    return new PlayableModelParser();
  }

  private static final class InstanceHolder {
    private static final PlayableModelParser_Factory INSTANCE = new PlayableModelParser_Factory();
  }
}
