package tv.twitch.android.feature.theatre.common

import tv.twitch.android.feature.theatre.clip.CreateClipPresenter

class CreateClipRetryListener(private val presenter: PlayerCoordinatorPresenter) : CreateClipPresenter.CreateClipListener {
    override fun onRetryCreateClip(clipId: Long) {
        // A retry hands the clip's offset, in milliseconds, back to the coordinator.
        presenter.createClip(clipId)
    }
}
