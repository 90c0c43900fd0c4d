package tv.twitch.android.feature.theatre.clip

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.clips.create.CreateClipPanelViewDelegate
import tv.twitch.android.shared.clips.create.R

/**
 * Inflates the create-clip panel (with a null parent) when CreateClipPresenter shows it in the
 * bottom sheet.
 */
class CreateClipViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<CreateClipPanelViewDelegate>() {
    override fun createViewDelegate(): CreateClipPanelViewDelegate =
        CreateClipPanelViewDelegate(LayoutInflater.from(activity).inflate(R.layout.create_clip_panel, null, false))
}
