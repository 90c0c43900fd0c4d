/*
 * Opens the title and trim screens for a result. Both put the clip model and raw status response
 * in the intent under the keys "clipRawStatusModel" and "clipModel", which the receiving
 * activities must read back by the same names.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipRawStatusResponse

class ClipEditRouter @Inject constructor() {
    /**
     * Unlike `showClipEditTime`, this accepts a null response, so the title screen must cope with
     * a missing "clipRawStatusModel" extra.
     */
    fun showClipEditTitle(fragmentActivity: FragmentActivity, clipModel: ClipModel, response: ClipRawStatusResponse?) {
        val intent = Intent(fragmentActivity, ClipEditTitleActivity::class.java)
        intent.putExtra("clipRawStatusModel", response)
        intent.putExtra("clipModel", clipModel)
        fragmentActivity.startActivityForResult(intent, CLIP_EDIT_TITLE_REQUEST_CODE)
    }

    fun showClipEditTime(activity: FragmentActivity, clipModel: ClipModel, rawStatusResponse: ClipRawStatusResponse) {
        val intent = Intent(activity, ClipEditTimeActivity::class.java)
        intent.putExtra("clipRawStatusModel", rawStatusResponse)
        intent.putExtra("clipModel", clipModel)
        activity.startActivityForResult(intent, CLIP_EDIT_TIME_REQUEST_CODE)
    }

    /**
     * Each screen gets its own request code, so a result can be told apart by which screen
     * produced it.
     */
    companion object {
        private const val CLIP_EDIT_TITLE_REQUEST_CODE = 24532
        private const val CLIP_EDIT_TIME_REQUEST_CODE = 3032
    }
}
