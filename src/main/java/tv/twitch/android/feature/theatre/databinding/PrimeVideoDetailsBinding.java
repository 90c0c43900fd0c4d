/*
 * Binds the Prime Video details layout, whose ConstraintLayout root holds title, subtitle,
 * description, thumbnail, rating, cast, genre, age rating and year views. bind() looks up each
 * required child by id in a fixed order and stops at the first one not found, throwing with that
 * id's resource name; only when all twelve are found does it build the binding. The same root
 * object is stored as both rootView and container.
 */
package tv.twitch.android.feature.theatre.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.theatre.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class PrimeVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castHeader;

  @NonNull
  public final TextView castList;

  /**
   * Not a separate child: bind() sets it to the root itself, so container and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentAgeRating;

  @NonNull
  public final TextView genres;

  @NonNull
  public final TextView genresHeader;

  @NonNull
  public final TextView metadataDescription;

  @NonNull
  public final TextView metadataSubtitle;

  @NonNull
  public final NetworkImageWidget metadataThumbnail;

  @NonNull
  public final TextView metadataTitle;

  @NonNull
  public final RatingBar primeVideoRating;

  @NonNull
  public final TextView ratingsCount;

  @NonNull
  public final TextView yearPublished;

  private PrimeVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castHeader, @NonNull TextView castList,
      @NonNull ConstraintLayout container, @NonNull TextView contentAgeRating,
      @NonNull TextView genres, @NonNull TextView genresHeader,
      @NonNull TextView metadataDescription, @NonNull TextView metadataSubtitle,
      @NonNull NetworkImageWidget metadataThumbnail, @NonNull TextView metadataTitle,
      @NonNull RatingBar primeVideoRating, @NonNull TextView ratingsCount,
      @NonNull TextView yearPublished) {
    this.rootView = rootView;
    this.castHeader = castHeader;
    this.castList = castList;
    this.container = container;
    this.contentAgeRating = contentAgeRating;
    this.genres = genres;
    this.genresHeader = genresHeader;
    this.metadataDescription = metadataDescription;
    this.metadataSubtitle = metadataSubtitle;
    this.metadataThumbnail = metadataThumbnail;
    this.metadataTitle = metadataTitle;
    this.primeVideoRating = primeVideoRating;
    this.ratingsCount = ratingsCount;
    this.yearPublished = yearPublished;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeVideoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup break out with id still holding that lookup's
    // resource id, so one throw site serves all twelve checks. Example: if genres and
    // year_published are both absent, the genres check runs first and its name is the one
    // reported.
    missingId: {
      id = R$id.cast_header;
      // findChildViewById searches the root's children, so the root itself is never matched by
      // these ids.
      TextView castHeader = ViewBindings.findChildViewById(rootView, id);
      if (castHeader == null) {
        break missingId;
      }

      id = R$id.cast_list;
      TextView castList = ViewBindings.findChildViewById(rootView, id);
      if (castList == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be absent; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R$id.content_age_rating;
      TextView contentAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (contentAgeRating == null) {
        break missingId;
      }

      id = R$id.genres;
      TextView genres = ViewBindings.findChildViewById(rootView, id);
      if (genres == null) {
        break missingId;
      }

      id = R$id.genres_header;
      TextView genresHeader = ViewBindings.findChildViewById(rootView, id);
      if (genresHeader == null) {
        break missingId;
      }

      id = R$id.metadata_description;
      TextView metadataDescription = ViewBindings.findChildViewById(rootView, id);
      if (metadataDescription == null) {
        break missingId;
      }

      id = R$id.metadata_subtitle;
      TextView metadataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataSubtitle == null) {
        break missingId;
      }

      id = R$id.metadata_thumbnail;
      // The generic result is assigned to NetworkImageWidget, so a view of another class under
      // this id throws ClassCastException here rather than being reported as not found.
      NetworkImageWidget metadataThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (metadataThumbnail == null) {
        break missingId;
      }

      id = R$id.metadata_title;
      TextView metadataTitle = ViewBindings.findChildViewById(rootView, id);
      if (metadataTitle == null) {
        break missingId;
      }

      id = R$id.prime_video_rating;
      RatingBar primeVideoRating = ViewBindings.findChildViewById(rootView, id);
      if (primeVideoRating == null) {
        break missingId;
      }

      id = R$id.ratings_count;
      TextView ratingsCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCount == null) {
        break missingId;
      }

      id = R$id.year_published;
      TextView yearPublished = ViewBindings.findChildViewById(rootView, id);
      if (yearPublished == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the constructor stores the views as given
      // without further checks.
      return new PrimeVideoDetailsBinding((ConstraintLayout) rootView, castHeader, castList,
          container, contentAgeRating, genres, genresHeader, metadataDescription,
          metadataSubtitle, metadataThumbnail, metadataTitle, primeVideoRating, ratingsCount,
          yearPublished);
    }
    // getResourceName gives the full package:type/entry name of the first absent id, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
