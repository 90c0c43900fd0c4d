package tv.twitch.android.shared.ui.inapp.notification

import android.content.Context
import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate

/**
 * The view of one in-app notification, shown in the notification container.
 */
abstract class BaseInAppNotificationViewDelegate(context: Context, root: View) :
    RxViewDelegate<InAppNotificationState, InAppNotificationEvent>(context, root)
