/*
 * Supplies what VideoListFragment's abstract methods ask for: the injected presenter, the injected
 * VOD request type, and an empty-list title taken from the game videos string. Back presses are
 * forwarded to the presenter, and its boolean result tells the listener whether the press was
 * consumed.
 */
package tv.twitch.android.shared.videos.list;

import javax.inject.Inject;

import tv.twitch.android.app.core.BackPressListener;
import tv.twitch.android.shared.api.pub.VodRequestType;

public class GameVideoListFragment extends VideoListFragment implements BackPressListener {
  @Inject
  VideoListPresenter mPresenter;

  @Inject
  VodRequestType mVodRequestType;

  public GameVideoListFragment() {}

  /**
   * mPresenter stays null until member injection runs. The base class calls this from onCreate and
   * onCreateView, so injection must come first.
   */
  protected VideoListPresenter getPresenter() {
    return mPresenter;
  }

  protected VodRequestType getVodType() {
    return mVodRequestType;
  }

  public String getNoContentConfigTitle() {
    return getString(tv.twitch.android.core.strings.R$string.game_videos_empty_title);
  }

  public boolean onBackPressed() {
    return mPresenter.onBackPressed();
  }
}
