/*
 * Renders the watch party's Prime Video details sheet from a flat State through a view binding. A
 * section whose data is missing is hidden rather than left empty. Lists are joined with ", ", and
 * the genre and cast headers show only when their list has entries.
 */
package tv.twitch.android.feature.theatre.watchparty.metadata

import android.content.Context
import android.view.LayoutInflater
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.theatre.databinding.PrimeContentContainerBinding

/**
 * The watch party's Prime Video details sheet: artwork, title, episode line, rating, year, age
 * rating, synopsis, genres and cast. Parts the title lacks are hidden.
 */
class PrimeVideoDetailsViewDelegate(
    context: Context,
    private val binding: PrimeContentContainerBinding = PrimeContentContainerBinding.inflate(LayoutInflater.from(context))
) : RxViewDelegate<PrimeVideoDetailsViewDelegate.State, ViewDelegateEvent>(context, binding.root) {

    /**
     * Fields that are null, or lists that are empty, mean the matching section is hidden.
     */
    data class State(
        val thumbnailUrl: String?,
        val title: String,
        val metadata: String?,
        val starRating: Double?,
        val yearPublished: Int?,
        val contentAgeRating: String?,
        val synopsis: String?,
        val genreList: List<String>,
        val cast: List<String>
    ) : ViewDelegateState

    override fun render(state: State) {
        with(binding.primeContentDetails) {
            // With a null URL the image is not reset; the view is only hidden on the next line.
            state.thumbnailUrl?.let { metadataThumbnail.setImageURL(it) }
            metadataThumbnail.visibilityForBoolean(state.thumbnailUrl != null)
            metadataTitle.setTextAndVisibilityIfValid(state.title)
            metadataSubtitle.setTextAndVisibilityIfValid(state.metadata)
            primeVideoRating.visibilityForBoolean(state.starRating != null)
            // The rating widget takes a Float, so the Double is narrowed. With a null rating, the
            // old value stays on the hidden widget.
            state.starRating?.let { primeVideoRating.rating = it.toFloat() }
            // The model carries no count of ratings.
            ratingsCount.visibilityForBoolean(false)
            // A year such as 2019 is shown as "2019"; null passes null through.
            yearPublished.setTextAndVisibilityIfValid(state.yearPublished?.toString())
            contentAgeRating.setTextAndVisibilityIfValid(state.contentAgeRating)
            metadataDescription.setTextAndVisibilityIfValid(state.synopsis)
            genresHeader.setText(R.string.prime_video_details_genres)
            genresHeader.visibilityForBoolean(state.genreList.isNotEmpty())
            // ["Drama", "Comedy"] becomes "Drama, Comedy", and an empty list becomes "". The
            // header above follows isNotEmpty.
            genres.setTextAndVisibilityIfValid(state.genreList.joinToString(", "))
            castHeader.setText(R.string.prime_video_details_cast)
            castHeader.visibilityForBoolean(state.cast.isNotEmpty())
            // Joined the same way as genres, with the header hidden when the cast list is empty.
            castList.setTextAndVisibilityIfValid(state.cast.joinToString(", "))
        }
    }
}
