/*
 * Binds the views of an inflated user education card to typed fields so callers reach them without
 * repeated lookups. The static bind method takes the card's root and casts it to ConstraintLayout.
 * It then looks up nine child views by resource ID in a fixed order, and if one is absent it stops
 * there and throws an exception naming that resource. A built binding only hands out the
 * references it found, and getRoot returns the same root object that is also exposed as the card
 * field.
 */
package tv.twitch.android.shared.onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.onboarding.R$id;

public final class UserEducationCardBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout educationCard;

  @NonNull
  public final TextView educationContinue;

  @NonNull
  public final TextView educationCta;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final FrameLayout educationPreviewLayout;

  @NonNull
  public final TextView educationSkip;

  /**
   * A ConstraintLayout Group, which applies properties such as visibility to all the views it
   * references at once.
   */
  @NonNull
  public final Group educationSkipAndCta;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final AppCompatTextView educationTitle;

  /**
   * A ConstraintLayout Barrier, which positions itself against the outer edge of the views it
   * references rather than against a single view.
   */
  @NonNull
  public final Barrier illustrationBarrier;

  private UserEducationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout educationCard, @NonNull TextView educationContinue,
      @NonNull TextView educationCta, @NonNull ImageView educationIcon,
      @NonNull FrameLayout educationPreviewLayout, @NonNull TextView educationSkip,
      @NonNull Group educationSkipAndCta, @NonNull TextView educationText,
      @NonNull AppCompatTextView educationTitle, @NonNull Barrier illustrationBarrier) {
    this.rootView = rootView;
    this.educationCard = educationCard;
    this.educationContinue = educationContinue;
    this.educationCta = educationCta;
    this.educationIcon = educationIcon;
    this.educationPreviewLayout = educationPreviewLayout;
    this.educationSkip = educationSkip;
    this.educationSkipAndCta = educationSkipAndCta;
    this.educationText = educationText;
    this.educationTitle = educationTitle;
    this.illustrationBarrier = illustrationBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEducationCardBinding bind(@NonNull View rootView) {
    // The root itself is the card, so a root that is not a ConstraintLayout fails here with
    // ClassCastException before any child lookup.
    ConstraintLayout educationCard = (ConstraintLayout) rootView;

    // Holds the ID being looked up, so the code after the block can report which one was missing.
    int id;
    // Each lookup assigns id first and then breaks out of this labeled block on null. The first
    // missing view in this order is therefore the one reported, and later views are not checked.
    missingId: {
      id = R$id.education_continue;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      TextView educationContinue = ViewBindings.findChildViewById(rootView, id);
      if (educationContinue == null) {
        break missingId;
      }

      id = R$id.education_cta;
      TextView educationCta = ViewBindings.findChildViewById(rootView, id);
      if (educationCta == null) {
        break missingId;
      }

      id = R$id.education_icon;
      ImageView educationIcon = ViewBindings.findChildViewById(rootView, id);
      if (educationIcon == null) {
        break missingId;
      }

      id = R$id.education_preview_layout;
      FrameLayout educationPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationPreviewLayout == null) {
        break missingId;
      }

      id = R$id.education_skip;
      TextView educationSkip = ViewBindings.findChildViewById(rootView, id);
      if (educationSkip == null) {
        break missingId;
      }

      id = R$id.education_skip_and_cta;
      Group educationSkipAndCta = ViewBindings.findChildViewById(rootView, id);
      if (educationSkipAndCta == null) {
        break missingId;
      }

      id = R$id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R$id.education_title;
      AppCompatTextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R$id.illustration_barrier;
      Barrier illustrationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (illustrationBarrier == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the binding is non-null.
      return new UserEducationCardBinding((ConstraintLayout) rootView, educationCard,
          educationContinue, educationCta, educationIcon, educationPreviewLayout, educationSkip,
          educationSkipAndCta, educationText, educationTitle, illustrationBarrier);
    }
    // Turns the numeric ID into its resource name so the message shows a readable ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
