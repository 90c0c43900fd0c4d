/*
 * Maps each stream model from the stream provider to a preview image model holding that stream's
 * preview image URL.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.theatre.data.pub.model.PreviewImageModel

class PreviewImageRepository @Inject constructor(
    private val streamModelProvider: DataProvider<StreamModel>
) : DataProvider<PreviewImageModel> {
    override fun dataObserver(): Flowable<PreviewImageModel> {
        return streamModelProvider.dataObserver().map {
            // A new model is built on every stream emission, even when the URL is unchanged.
            PreviewImageModel(it.previewImageURL)
        }
    }
}
