/*
 * Gives typed access to the views of the theatre_coordinator layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind; both routes end in bind, which looks up each required
 * child by resource ID and, only if every one is found, hands them all to the private constructor.
 * The nested bottom sheet layout is held as its own binding object rather than as a raw view. All
 * fields are final and set once in the constructor, so a binding never changes after it is built.
 */
package tv.twitch.android.feature.theatre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.theatre.R;
import tv.twitch.android.shared.ui.elements.databinding.BottomSheetBehaviorCoordinatorLayoutBinding;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class TheatreCoordinatorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; bind casts the passed
   * view to ConstraintLayout, so a root of any other class fails with ClassCastException before a
   * binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adAppInstallContainer;

  @NonNull
  public final FrameLayout adMetadataContainer;

  @NonNull
  public final FrameLayout adPausedOverlayContainer;

  @NonNull
  public final FrameLayout audioAdsContainer;

  /**
   * Holds a binding rather than a View: bind wraps the found child with
   * BottomSheetBehaviorCoordinatorLayoutBinding.bind, so that layout's own children are reached
   * through this object.
   */
  @NonNull
  public final BottomSheetBehaviorCoordinatorLayoutBinding bottomSheetBehaviorCoordinatorLayout;

  /**
   * A Guideline is a zero-size ConstraintLayout helper used for positioning, yet it is still a
   * required child here and bind fails if it is absent.
   */
  @NonNull
  public final Guideline chatGuideline;

  @NonNull
  public final FrameLayout chatOverlayContainer;

  @NonNull
  public final FrameLayout chatViewContainer;

  @NonNull
  public final FrameLayout chatWrapper;

  @NonNull
  public final NetworkImageWidget coordinatorThumbnail;

  @NonNull
  public final FrameLayout metadataContainer;

  @NonNull
  public final FrameLayout noPlaybackOverlayContainer;

  @NonNull
  public final ImageView noPlaybackOverlayIcon;

  @NonNull
  public final FrameLayout pbypPlayerContainer;

  @NonNull
  public final View playerBackground;

  @NonNull
  public final FrameLayout playerDebugStatsContainer;

  @NonNull
  public final FrameLayout playerOverlayContainer;

  @NonNull
  public final FrameLayout playerPane;

  @NonNull
  public final FrameLayout privateCalloutsContainer;

  /**
   * Unlike most containers here this one is a ConstraintLayout; each field type must match the
   * class declared in the layout, because the generic lookup result is cast to it on assignment in
   * bind.
   */
  @NonNull
  public final ConstraintLayout streamDisplayAdsContainer;

  @NonNull
  public final FrameLayout streamDisplayAdsMetadataContainer;

  @NonNull
  public final FrameLayout theatreErrorContainer;

  @NonNull
  public final FrameLayout theatreOverlayContainer;

  @NonNull
  public final FrameLayout twitchRadioContainer;

  @NonNull
  public final FrameLayout widgetContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the hierarchy; the constructor itself does no checks and just stores the references.
   */
  private TheatreCoordinatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adAppInstallContainer, @NonNull FrameLayout adMetadataContainer,
      @NonNull FrameLayout adPausedOverlayContainer, @NonNull FrameLayout audioAdsContainer,
      @NonNull BottomSheetBehaviorCoordinatorLayoutBinding bottomSheetBehaviorCoordinatorLayout,
      @NonNull Guideline chatGuideline, @NonNull FrameLayout chatOverlayContainer,
      @NonNull FrameLayout chatViewContainer, @NonNull FrameLayout chatWrapper,
      @NonNull NetworkImageWidget coordinatorThumbnail, @NonNull FrameLayout metadataContainer,
      @NonNull FrameLayout noPlaybackOverlayContainer, @NonNull ImageView noPlaybackOverlayIcon,
      @NonNull FrameLayout pbypPlayerContainer, @NonNull View playerBackground,
      @NonNull FrameLayout playerDebugStatsContainer, @NonNull FrameLayout playerOverlayContainer,
      @NonNull FrameLayout playerPane, @NonNull FrameLayout privateCalloutsContainer,
      @NonNull ConstraintLayout streamDisplayAdsContainer,
      @NonNull FrameLayout streamDisplayAdsMetadataContainer,
      @NonNull FrameLayout theatreErrorContainer, @NonNull FrameLayout theatreOverlayContainer,
      @NonNull FrameLayout twitchRadioContainer, @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.adAppInstallContainer = adAppInstallContainer;
    this.adMetadataContainer = adMetadataContainer;
    this.adPausedOverlayContainer = adPausedOverlayContainer;
    this.audioAdsContainer = audioAdsContainer;
    this.bottomSheetBehaviorCoordinatorLayout = bottomSheetBehaviorCoordinatorLayout;
    this.chatGuideline = chatGuideline;
    this.chatOverlayContainer = chatOverlayContainer;
    this.chatViewContainer = chatViewContainer;
    this.chatWrapper = chatWrapper;
    this.coordinatorThumbnail = coordinatorThumbnail;
    this.metadataContainer = metadataContainer;
    this.noPlaybackOverlayContainer = noPlaybackOverlayContainer;
    this.noPlaybackOverlayIcon = noPlaybackOverlayIcon;
    this.pbypPlayerContainer = pbypPlayerContainer;
    this.playerBackground = playerBackground;
    this.playerDebugStatsContainer = playerDebugStatsContainer;
    this.playerOverlayContainer = playerOverlayContainer;
    this.playerPane = playerPane;
    this.privateCalloutsContainer = privateCalloutsContainer;
    this.streamDisplayAdsContainer = streamDisplayAdsContainer;
    this.streamDisplayAdsMetadataContainer = streamDisplayAdsMetadataContainer;
    this.theatreErrorContainer = theatreErrorContainer;
    this.theatreOverlayContainer = theatreOverlayContainer;
    this.twitchRadioContainer = twitchRadioContainer;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, or the one inflated by inflate; never the parent it
    // was attached to.
    return rootView;
  }

  @NonNull
  public static TheatreCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be turned into layout params, so
    // the caller must give the root params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheatreCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand, so root is the inflated layout
    // itself; inflating with attach set to true would return the parent instead. Passing parent
    // still lets the root's layout params be built from it.
    View root = inflater.inflate(R.layout.theatre_coordinator, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TheatreCoordinatorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error names exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below. Lookups run in a fixed order, so if both chat_wrapper and widget_container are
    // absent, only chat_wrapper is reported.
    missingId: {
      id = R.id.ad_app_install_container;
      // Searches the descendants of rootView for the ID and returns null when none has it.
      FrameLayout adAppInstallContainer = ViewBindings.findChildViewById(rootView, id);
      if (adAppInstallContainer == null) {
        break missingId;
      }

      id = R.id.ad_metadata_container;
      FrameLayout adMetadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMetadataContainer == null) {
        break missingId;
      }

      id = R.id.ad_paused_overlay_container;
      FrameLayout adPausedOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPausedOverlayContainer == null) {
        break missingId;
      }

      id = R.id.audio_ads_container;
      FrameLayout audioAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioAdsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_behavior_coordinator_layout;
      // Found as a plain View first, since only the nested binding needs its real type.
      View bottomSheetBehaviorCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBehaviorCoordinatorLayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing children, in which case the lookups after
      // this one never run.
      BottomSheetBehaviorCoordinatorLayoutBinding bindingBottomSheetBehaviorCoordinatorLayout = BottomSheetBehaviorCoordinatorLayoutBinding.bind(bottomSheetBehaviorCoordinatorLayout);

      id = R.id.chat_guideline;
      Guideline chatGuideline = ViewBindings.findChildViewById(rootView, id);
      if (chatGuideline == null) {
        break missingId;
      }

      id = R.id.chat_overlay_container;
      FrameLayout chatOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatOverlayContainer == null) {
        break missingId;
      }

      id = R.id.chat_view_container;
      FrameLayout chatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatViewContainer == null) {
        break missingId;
      }

      id = R.id.chat_wrapper;
      FrameLayout chatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chatWrapper == null) {
        break missingId;
      }

      id = R.id.coordinator_thumbnail;
      // A custom view class; the layout must declare this ID on a view of that class, or the cast
      // on assignment fails.
      NetworkImageWidget coordinatorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorThumbnail == null) {
        break missingId;
      }

      id = R.id.metadata_container;
      FrameLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metadataContainer == null) {
        break missingId;
      }

      id = R.id.no_playback_overlay_container;
      FrameLayout noPlaybackOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPlaybackOverlayContainer == null) {
        break missingId;
      }

      id = R.id.no_playback_overlay_icon;
      ImageView noPlaybackOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPlaybackOverlayIcon == null) {
        break missingId;
      }

      id = R.id.pbyp_player_container;
      FrameLayout pbypPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbypPlayerContainer == null) {
        break missingId;
      }

      id = R.id.player_background;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View playerBackground = ViewBindings.findChildViewById(rootView, id);
      if (playerBackground == null) {
        break missingId;
      }

      id = R.id.player_debug_stats_container;
      FrameLayout playerDebugStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDebugStatsContainer == null) {
        break missingId;
      }

      id = R.id.player_overlay_container;
      FrameLayout playerOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayContainer == null) {
        break missingId;
      }

      id = R.id.player_pane;
      FrameLayout playerPane = ViewBindings.findChildViewById(rootView, id);
      if (playerPane == null) {
        break missingId;
      }

      id = R.id.private_callouts_container;
      FrameLayout privateCalloutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (privateCalloutsContainer == null) {
        break missingId;
      }

      id = R.id.stream_display_ads_container;
      // The assignment casts to ConstraintLayout, so a view of another class with this ID throws
      // ClassCastException rather than breaking out.
      ConstraintLayout streamDisplayAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamDisplayAdsContainer == null) {
        break missingId;
      }

      id = R.id.stream_display_ads_metadata_container;
      FrameLayout streamDisplayAdsMetadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamDisplayAdsMetadataContainer == null) {
        break missingId;
      }

      id = R.id.theatre_error_container;
      FrameLayout theatreErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (theatreErrorContainer == null) {
        break missingId;
      }

      id = R.id.theatre_overlay_container;
      FrameLayout theatreOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (theatreOverlayContainer == null) {
        break missingId;
      }

      id = R.id.twitch_radio_container;
      FrameLayout twitchRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitchRadioContainer == null) {
        break missingId;
      }

      id = R.id.widget_container;
      FrameLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; the root is cast here, which is where a
      // non-ConstraintLayout root throws.
      return new TheatreCoordinatorBinding((ConstraintLayout) rootView, adAppInstallContainer,
          adMetadataContainer, adPausedOverlayContainer, audioAdsContainer,
          bindingBottomSheetBehaviorCoordinatorLayout, chatGuideline, chatOverlayContainer,
          chatViewContainer, chatWrapper, coordinatorThumbnail, metadataContainer,
          noPlaybackOverlayContainer, noPlaybackOverlayIcon, pbypPlayerContainer, playerBackground,
          playerDebugStatsContainer, playerOverlayContainer, playerPane, privateCalloutsContainer,
          streamDisplayAdsContainer, streamDisplayAdsMetadataContainer, theatreErrorContainer,
          theatreOverlayContainer, twitchRadioContainer, widgetContainer);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; it means
    // the inflated hierarchy lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
