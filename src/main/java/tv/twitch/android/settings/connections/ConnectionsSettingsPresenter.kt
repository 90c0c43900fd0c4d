/*
 * Drives the connections settings screen, which lists one Amazon row. Each activation fetches the
 * account connection set, caches it, rebuilds the menu models and binds them; a failed fetch only
 * shows a toast. The row's listener depends on the cached state: connecting opens the Prime
 * linking screen, while disconnecting asks for confirmation and then calls the unlink API. The
 * unlink result updates the cached set and rebuilds the row the same way.
 */
package tv.twitch.android.settings.connections

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.accountconnections.AccountConnectionSet
import tv.twitch.android.routing.routers.PrimeLinkingRouter
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.api.pub.settings.AccountConnectionsApi
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async

class ConnectionsSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val accountConnectionsApi: AccountConnectionsApi,
    private val accountManager: TwitchAccountManager,
    private val primeLinkingRouter: PrimeLinkingRouter,
    private val dialogFactory: ConnectionsDialogFactory,
    private val toastUtil: ToastUtil,
    private val connectionsSettingsTracker: ConnectionsSettingsTracker
) :
    BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * No preference or navigation controller is used; the screen's only rows come from
     * updateSettingModels.
     */
    override val prefController: SettingsPreferencesController? get() {
        return null
    }

    override val navController: SettingsNavigationController? get() {
        return null
    }

    /**
     * Last fetched connection state; it stays null until the first successful fetch, and while it
     * is null the menu has no rows.
     */
    private var accountConnectionSet: AccountConnectionSet? = null

    init {
        // Names the screen for the base tracker as settings / connections_settings.
        settingsTracker.setScreenNames("settings", "connections_settings")
    }

    /**
     * Each activation triggers a fresh fetch, which rebuilds and rebinds the rows.
     */
    override fun onActive() {
        super.onActive()
        getAccountConnections()
    }

    override val toolbarTitle: String get() {
        return activity.getString(R.string.connections)
    }

    override fun updateSettingModels() {
        // Clearing first keeps repeated calls from stacking duplicate Amazon rows.
        settingModels.clear()
        accountConnectionSet?.let { connectionSet ->
            val hasConnectedAmazon = connectionSet.hasConnectedAmazon
            val amazonConnectionTitle: String = activity.getString(R.string.amazon_connection)
            settingModels.add(
                ConnectionModel(
                    thirdPartyName = amazonConnectionTitle,
                    thirdPartyImage = activity.getDrawable(tv.twitch.android.core.resources.R.drawable.ic_amazon),
                    connectedIndicatorText = String.format(
                        activity.getString(R.string.external_account_connected_text),
                        amazonConnectionTitle
                    ),
                    hasConnected = hasConnectedAmazon,
                    onClickListener = if (hasConnectedAmazon) {
                        disconnectAmazonListener
                    } else {
                        connectAmazonListener
                    }
                )
            )
        }
    }

    private val disconnectAmazonListener = View.OnClickListener {
        // Tracked as disconnect_amazon; logged-out users get a toast instead of the dialog, and
        // unlinking runs only from the dialog's confirm callback.
        connectionsSettingsTracker.trackTapConnectAmazonButton(connected = false)
        if (accountManager.isLoggedIn()) {
            dialogFactory.createDisconnectConfirmationDialog(
                String.format(
                    activity.getString(R.string.confirm_disconnect_text),
                    activity.getString(R.string.amazon_connection)
                ),
                { unlinkAmazonAccount() }
            ).show()
        } else {
            toastUtil.showToast(R.string.login_dialog_title, Toast.LENGTH_SHORT)
        }
    }

    private val connectAmazonListener = View.OnClickListener {
        // Only opens the linking screen; the cached set is not changed here and changes only with
        // a later fetch.
        connectionsSettingsTracker.trackTapConnectAmazonButton(connected = true)
        primeLinkingRouter.showPrimeLinkingActivity(activity, null)
    }

    private fun getAccountConnections() {
        // showProgress runs on subscribe and hideProgress in doFinally, so the spinner clears on
        // success and on error; on error the cached set and rows stay as they were.
        directSubscribe(
            accountConnectionsApi.fetchAccountConnectionSet()
                .async()
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() },
            { accountConnections: AccountConnectionSet? ->
                accountConnectionSet = accountConnections
                updateSettingModels()
                bindSettings()
            },
            { toastUtil.showToast(R.string.cannot_fetch_account_connections, Toast.LENGTH_SHORT) })
    }

    private fun unlinkAmazonAccount() {
        directSubscribe(
            accountConnectionsApi.unlinkAmazonAccount(accountManager.userId.toString())
                .async()
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() },
            { result: Boolean ->
                accountConnectionSet?.let {
                    // A true result means the unlink succeeded, so hasConnectedAmazon becomes
                    // false, while false keeps it true; with no cached set nothing is copied and
                    // the rebuild leaves the menu empty.
                    accountConnectionSet = it.copy(hasConnectedAmazon = !result)
                }
                updateSettingModels()
                bindSettings()
            },
            {
                toastUtil.showToast(
                    String.format(
                        activity.getString(R.string.unlink_account_failed),
                        activity.getString(R.string.amazon_connection)
                    ),
                    Toast.LENGTH_SHORT
                )
            })
    }
}
