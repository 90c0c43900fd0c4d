/*
 * Wraps an already inflated volume-controls layout, rooted at a ConstraintLayout, in typed
 * references to its microphone and system-audio icons, meters and seek bars, a barrier, a group
 * and two menu texts. bind looks up every required child by id in a fixed order and hands them all
 * to the private constructor. If any child is missing, nothing is built: it throws a
 * NullPointerException that names the first absent id. There is no inflate method, so callers must
 * inflate the layout themselves and pass its root to bind.
 */
package tv.twitch.android.broadcast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.shared.ui.elements.volume.VolumeMeterView;

public final class BroadcastVolumeControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView microphoneIcon;

  @NonNull
  public final VolumeMeterView microphoneVolumeLevel;

  @NonNull
  public final SeekBar microphoneVolumeSeekBar;

  /**
   * A Barrier draws nothing, but it is still a required child, so a layout without it fails bind
   * like any other missing view.
   */
  @NonNull
  public final Barrier systemAudioBarrier;

  /**
   * A ConstraintLayout Group holds no children itself; it refers to other views by id, so it is
   * looked up and stored like them.
   */
  @NonNull
  public final Group systemAudioGroup;

  @NonNull
  public final ImageView systemAudioIcon;

  @NonNull
  public final VolumeMeterView systemAudioVolumeLevel;

  @NonNull
  public final SeekBar systemAudioVolumeSeekBar;

  @NonNull
  public final TextView volumeMenuSubtitle;

  @NonNull
  public final TextView volumeMenuTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * by the time it is stored.
   */
  private BroadcastVolumeControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView microphoneIcon, @NonNull VolumeMeterView microphoneVolumeLevel,
      @NonNull SeekBar microphoneVolumeSeekBar, @NonNull Barrier systemAudioBarrier,
      @NonNull Group systemAudioGroup, @NonNull ImageView systemAudioIcon,
      @NonNull VolumeMeterView systemAudioVolumeLevel, @NonNull SeekBar systemAudioVolumeSeekBar,
      @NonNull TextView volumeMenuSubtitle, @NonNull TextView volumeMenuTitle) {
    this.rootView = rootView;
    this.microphoneIcon = microphoneIcon;
    this.microphoneVolumeLevel = microphoneVolumeLevel;
    this.microphoneVolumeSeekBar = microphoneVolumeSeekBar;
    this.systemAudioBarrier = systemAudioBarrier;
    this.systemAudioGroup = systemAudioGroup;
    this.systemAudioIcon = systemAudioIcon;
    this.systemAudioVolumeLevel = systemAudioVolumeLevel;
    this.systemAudioVolumeSeekBar = systemAudioVolumeSeekBar;
    this.volumeMenuSubtitle = volumeMenuSubtitle;
    this.volumeMenuTitle = volumeMenuTitle;
  }

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in declaration order, so only the first missing id is reported: if both
   * microphone_icon and volume_menu_title are absent, the message names microphone_icon.
   */
  @NonNull
  public static BroadcastVolumeControlsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so the block ends
    // normally only through its return.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R$id.microphone_icon;
      ImageView microphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (microphoneIcon == null) {
        break missingId;
      }

      id = R$id.microphone_volume_level;
      VolumeMeterView microphoneVolumeLevel = ViewBindings.findChildViewById(rootView, id);
      if (microphoneVolumeLevel == null) {
        break missingId;
      }

      id = R$id.microphone_volume_seek_bar;
      SeekBar microphoneVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (microphoneVolumeSeekBar == null) {
        break missingId;
      }

      id = R$id.system_audio_barrier;
      Barrier systemAudioBarrier = ViewBindings.findChildViewById(rootView, id);
      if (systemAudioBarrier == null) {
        break missingId;
      }

      id = R$id.system_audio_group;
      Group systemAudioGroup = ViewBindings.findChildViewById(rootView, id);
      if (systemAudioGroup == null) {
        break missingId;
      }

      id = R$id.system_audio_icon;
      ImageView systemAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemAudioIcon == null) {
        break missingId;
      }

      id = R$id.system_audio_volume_level;
      VolumeMeterView systemAudioVolumeLevel = ViewBindings.findChildViewById(rootView, id);
      if (systemAudioVolumeLevel == null) {
        break missingId;
      }

      id = R$id.system_audio_volume_seek_bar;
      SeekBar systemAudioVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (systemAudioVolumeSeekBar == null) {
        break missingId;
      }

      id = R$id.volume_menu_subtitle;
      TextView volumeMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeMenuSubtitle == null) {
        break missingId;
      }

      id = R$id.volume_menu_title;
      TextView volumeMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeMenuTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other view type throws
      // ClassCastException here, even after every child was found.
      return new BroadcastVolumeControlsBinding((ConstraintLayout) rootView, microphoneIcon,
          microphoneVolumeLevel, microphoneVolumeSeekBar, systemAudioBarrier, systemAudioGroup,
          systemAudioIcon, systemAudioVolumeLevel, systemAudioVolumeSeekBar, volumeMenuSubtitle,
          volumeMenuTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
