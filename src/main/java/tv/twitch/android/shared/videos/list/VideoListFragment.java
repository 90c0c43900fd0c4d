/*
 * Base fragment for video lists that builds its screen from two values supplied by subclasses: the
 * presenter and the VOD request type. onCreate registers the presenter for lifecycle events.
 * onCreateView chooses the empty-list message by VOD type, builds the content list and bottom
 * sheet delegates, and attaches both to the presenter. onResume sets the page title from the same
 * VOD type, so getPresenter and getVodType must return usable values by onCreate.
 */
package tv.twitch.android.shared.videos.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.twitch.android.core.fragments.TwitchDaggerFragment;
import tv.twitch.android.core.resources.R$drawable;
import tv.twitch.android.shared.api.pub.VodRequestType;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate;
import tv.twitch.android.shared.ui.elements.list.NoContentConfig;

public abstract class VideoListFragment extends TwitchDaggerFragment {
  public VideoListFragment() {}

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs before onCreateView, so the presenter is already registered for lifecycle
    // callbacks when its views are attached.
    registerForLifecycleEvents(this.getPresenter());
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The type checks use reference equality, so a null type cannot throw. A null or unlisted type
    // leaves the message at its initial value.
    String message = "";
    if (getVodType() == VodRequestType.HIGHLIGHT) {
      message = getString(tv.twitch.android.core.strings.R$string.channel_no_highlights);
    } else if (getVodType() == VodRequestType.PAST_BROADCAST) {
      message = getString(tv.twitch.android.core.strings.R$string.channel_no_past_broadcasts);
    } else if (getVodType() == VodRequestType.UPLOAD) {
      message = getString(tv.twitch.android.core.strings.R$string.channel_no_uploads);
    } else if (getVodType() == VodRequestType.PAST_PREMIERE) {
      message = getString(tv.twitch.android.core.strings.R$string.channel_no_past_premieres);
    }

    // Only the drawable, the subclass's title, the per-type message and centered gravity are set;
    // the remaining positional arguments are 0 or null.
    NoContentConfig noContentConfig = new NoContentConfig(R$drawable.jebaited, this.getNoContentConfigTitle(), 0, message, 0, null, 0, null, null, Gravity.CENTER);
    // The presenter's list configuration is fetched here, so the presenter must exist before the
    // view is created.
    ContentListViewDelegate contentView = ContentListViewDelegate.createCustom(inflater, container, this.getPresenter().getListConfig(), noContentConfig);
    // This id comes from the core resources class, not from this package's R$id, which has no such
    // field.
    contentView.setGridViewId(tv.twitch.android.core.resources.R$id.videos_listview);
    BottomSheetBehaviorViewDelegate bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.inflate(inflater);
    // Both delegates are handed to the presenter before the view is returned. Only the content
    // list's view becomes the fragment's view; the bottom sheet was inflated without a parent.
    this.getPresenter().attachViewDelegate(contentView, bottomSheetBehaviorViewDelegate);
    return contentView.getContentView();
  }

  public void onResume() {
    super.onResume();
    // The title is set on every resume, not once, so it is applied again whenever the fragment
    // becomes active.
    this.setupActionBar();
  }

  protected void setupActionBar() {
    // The type-to-title mapping covers the same four types as the empty-list message. Any other
    // value, including null, leaves the current page title unchanged.
    if (this.getVodType() == VodRequestType.HIGHLIGHT) {
      this.setPageTitle(tv.twitch.android.core.strings.R$string.channel_highlights_header);
    } else if (this.getVodType() == VodRequestType.PAST_BROADCAST) {
      this.setPageTitle(tv.twitch.android.core.strings.R$string.channel_past_broadcasts_header);
    } else if (this.getVodType() == VodRequestType.UPLOAD) {
      this.setPageTitle(tv.twitch.android.core.strings.R$string.uploads);
    } else if (this.getVodType() == VodRequestType.PAST_PREMIERE) {
      this.setPageTitle(tv.twitch.android.core.strings.R$string.channel_past_premieres_header);
    }
  }

  /**
   * Called from onCreate and onCreateView, so implementations must return a ready presenter from
   * the first lifecycle callback.
   */
  protected abstract VideoListPresenter getPresenter();

  protected abstract VodRequestType getVodType();

  public abstract String getNoContentConfigTitle();
}
