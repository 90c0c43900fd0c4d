/*
 * Feeds BroadcastInfoSaved events to StreamInfoUpdater.processStateUpdates one at a time, and
 * checks the new params and the actions it returns. Every save starts from the same params. Each
 * case therefore shows the answer to one mix of title, live-up and tag responses, not a build-up
 * of earlier saves. Error messages are resolved against the application's resources and compared
 * as strings.
 */
package tv.twitch.android.shared.streaminfo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.CustomLiveUpModel
import tv.twitch.android.models.broadcast.BroadcastSettingsModel
import tv.twitch.android.models.broadcast.SetFreeformTagsErrorCode
import tv.twitch.android.models.broadcast.SetFreeformTagsResponse
import tv.twitch.android.models.broadcast.UpdateBroadcastSettingsErrorCode
import tv.twitch.android.models.broadcast.UpdateBroadcastSettingsResponse
import tv.twitch.android.models.broadcast.UpdateLiveUpNotificationResponse
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

/**
 * Saving the stream's title, category and tags: what the server refused keeps its old value (a
 * refused title stays the old title, a refused tag is dropped), and only the first refusal is told
 * to the streamer.
 */
@RunWith(RobolectricTestRunner::class)
class StreamInfoUpdaterTest {

    @Test
    fun aSaveKeepsWhatTheServerRefusedAndTellsOnlyTheFirstRefusal() {
        val context = RuntimeEnvironment.getApplication()
        val kept = FreeformTag("speedrun")
        val refused = FreeformTag("refused")
        // Arguments are positional. The ones the assertions use are the title "Old title", the
        // live-up "Old live-up" and the tag list [kept, refused]. The rest are left empty, null,
        // zero or false.
        val params = StreamInfoParams(
            "Old title", "Old live-up", StringResource.fromString(""), null, null, null, null, 0,
            emptyList(), emptyList(), listOf(kept, refused), BroadcasterLanguage.Other, false, ""
        )
        val updater = StreamInfoUpdater()
        // Wraps the three responses in a BroadcastSettingsModel and pairs it with a fresh
        // StreamInfoState built from the same params, with its flag false.
        fun save(
            title: UpdateBroadcastSettingsResponse,
            liveUp: UpdateLiveUpNotificationResponse,
            tags: SetFreeformTagsResponse?,
        ) = updater.processStateUpdates(
            StreamInfoPresenter.StreamInfoState(params, false),
            StreamInfoUpdateEvent.BroadcastInfoSaved(BroadcastSettingsModel(title, liveUp, tags))
        )

        // The title is refused for banned words, the live-up succeeds and automod refuses one tag.
        // Afterwards the title stays "Old title", the live-up becomes "New live-up" and the tags
        // shrink to [kept]. Only one action comes back, the title error, even though the tags
        // failed too.
        val titleRefused = save(
            UpdateBroadcastSettingsResponse.Error(UpdateBroadcastSettingsErrorCode.StatusUsesBannedWords),
            UpdateLiveUpNotificationResponse.Success(CustomLiveUpModel(false, "New live-up")),
            SetFreeformTagsResponse.Error(SetFreeformTagsErrorCode.AutomodCheckFailed, listOf(refused)),
        )
        assertEquals("Old title", titleRefused.newState.params.currentTitle)
        assertEquals("New live-up", titleRefused.newState.params.currentLiveUp)
        assertEquals(listOf(kept), titleRefused.newState.params.freeformTags)
        val titleMessage = titleRefused.actions.single() as StreamInfoPresenter.Action.ViewAction.ShowErrorMessage
        // The title refusal resolves to the automod title message.
        assertEquals(context.getString(R.string.stream_info_error_title_automod_failed), titleMessage.errorMessage.getString(context))

        val tagRefused = save(
            UpdateBroadcastSettingsResponse.Success("New title", "Chess"),
            UpdateLiveUpNotificationResponse.Success(CustomLiveUpModel(true, null)),
            SetFreeformTagsResponse.Error(SetFreeformTagsErrorCode.InvalidRequest, listOf(refused)),
        )
        assertEquals("New title", tagRefused.newState.params.currentTitle)
        // A live-up success whose text is null keeps "Old live-up" instead of clearing it.
        assertEquals("Old live-up", tagRefused.newState.params.currentLiveUp)
        // When the title succeeds, the failed tags come first as ShowFailedFreeformTags, followed
        // by the error message.
        assertEquals(StreamInfoPresenter.Action.ShowFailedFreeformTags(listOf(refused)), tagRefused.actions[0])
        val tagMessage = tagRefused.actions[1] as StreamInfoPresenter.Action.ViewAction.ShowErrorMessage
        // InvalidRequest maps to the message about invalid characters in tags.
        assertEquals(context.getString(R.string.stream_info_tags_invalid_characters_error), tagMessage.errorMessage.getString(context))

        // A null tag response means no tag change: both tags stay, and the only action is the
        // success toast.
        val saved = save(
            UpdateBroadcastSettingsResponse.Success("New title", "Chess"),
            UpdateLiveUpNotificationResponse.Success(CustomLiveUpModel(false, "New live-up")),
            null,
        )
        assertEquals(listOf(kept, refused), saved.newState.params.freeformTags)
        assertEquals(listOf(StreamInfoPresenter.Action.ShowSaveSuccessToast), saved.actions)
    }
}
