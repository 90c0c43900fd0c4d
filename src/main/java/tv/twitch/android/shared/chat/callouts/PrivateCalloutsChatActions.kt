/*
 * Handles a tap on a private callout's share action. It always logs the click first, then opens a
 * chat tray built from the callout's action content, but only when the model has actions. The tray
 * shows the callout thumbnail as its icon, and the given callback becomes the tray's action.
 */
package tv.twitch.android.shared.chat.callouts

import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.callouts.PrivateCalloutsTracker
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.community.points.tray.ChatTrayConfiguration
import tv.twitch.android.shared.community.points.tray.ChatTrayPresenter
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.util.RandomUtil

class PrivateCalloutsChatActions @Inject constructor(
    private val chatTrayPresenter: ChatTrayPresenter,
    private val privateCalloutsTracker: PrivateCalloutsTracker
) {
    fun onShareCallout(
        model: PrivateCalloutsCommonModel,
        onInputFieldUpdate: (() -> Unit)?,
        uiContext: PrivateCalloutsTracker.UIContext,
        channelInfo: ChannelInfo?
    ) {
        // Each call makes a new random 32-character hex session id, so no two clicks share one.
        privateCalloutsTracker.calloutChatClick(
            channelInfo,
            uiContext = uiContext,
            sessionId = RandomUtil.generateRandomHexadecimal32Characters(),
            calloutsCommonModel = model
        )
        // The click is already logged, so a model without actions is still tracked even though no
        // tray opens.
        val action = model.actions ?: return
        chatTrayPresenter.showChatTray(
            ChatTrayConfiguration.GenericChatTrayWithIcon(
                title = action.chatInputTrayTitle,
                description = action.chatInputTrayBody,
                icon = Icon.UserGeneratedIcon(model.thumbnail),
                populatedContent = action.postActionContent,
                action = onInputFieldUpdate
            )
        )
    }
}
