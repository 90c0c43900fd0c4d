/*
 * Renders a ConnectionModel as a settings row using the account_connection_item layout. The item
 * supplies the layout id and a generator that builds the view holder. The holder finds its views
 * once, and each bind copies the model's texts, shows or hides the icon, and toggles the indicator
 * and the connect or disconnect button by hasConnected. Button clicks read the bound item when the
 * tap happens, so a recycled holder forwards to the model it currently shows.
 */
package tv.twitch.android.settings.connections

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.settings.R

class ConnectionRecyclerItem(
    private val model: ConnectionModel
) : RecyclerAdapterItem {
    override fun getViewHolderResId(): Int {
        return R.layout.account_connection_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView -> ConnectionModelRecyclerItemViewHolder(itemView) }
    }

    /**
     * Looks up the views once, at construction; the layout must contain all six ids, because these
     * fields are non-null.
     */
    class ConnectionModelRecyclerItemViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        private val thirdPartyName: TextView = itemView.findViewById(R.id.third_party_name)
        private val connectionIndicatorText: TextView =
            itemView.findViewById(R.id.connection_indicator_text)
        private val thirdPartyImage: ImageView = itemView.findViewById(R.id.third_party_image)
        private val connectButton: TextView = itemView.findViewById(R.id.connect_button)
        private val disconnectButton: TextView = itemView.findViewById(R.id.disconnect_button)
        private val connectionIndicatorImage: ImageView =
            itemView.findViewById(R.id.connection_indicator_image)

        /**
         * Both buttons share one guard: a click reaches the model's listener only when the tapped
         * view's id matches the bound state, e.g. hasConnected true with disconnect_button tapped,
         * or false with connect_button; taps before any item is bound are dropped.
         */
        init {
            connectButton.setOnClickListener { listener ->
                val data = getBindingDataItem() as ConnectionRecyclerItem?
                if (data != null &&
                    ((data.model.hasConnected && listener.id == R.id.disconnect_button) ||
                        (!data.model.hasConnected && listener.id == R.id.connect_button))
                ) {
                    data.model.onClickListener.onClick(listener)
                }
            }
            disconnectButton.setOnClickListener { listener ->
                val data = getBindingDataItem() as ConnectionRecyclerItem?
                if (data != null &&
                    ((data.model.hasConnected && listener.id == R.id.disconnect_button) ||
                        (!data.model.hasConnected && listener.id == R.id.connect_button))
                ) {
                    data.model.onClickListener.onClick(listener)
                }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            // Items of another type are ignored, and the views keep whatever was last bound.
            val data = item as? ConnectionRecyclerItem
            if (data != null) {
                thirdPartyName.text = data.model.thirdPartyName
                connectionIndicatorText.text = data.model.connectedIndicatorText
                updateThirdPartyImage(data.model)
                updateConnectionStatus(data.model)
            }
        }

        private fun updateThirdPartyImage(connectionModel: ConnectionModel) {
            // A null drawable hides the icon with GONE rather than leaving the previous row's
            // image.
            connectionModel.thirdPartyImage?.let { drawable ->
                thirdPartyImage.visibility = View.VISIBLE
                thirdPartyImage.setImageDrawable(drawable)
            } ?: run {
                thirdPartyImage.visibility = View.GONE
            }
        }

        private fun updateConnectionStatus(connectionModel: ConnectionModel) {
            // Connected rows show the indicator icon and text plus the disconnect button;
            // unconnected rows show only the connect button.
            if (connectionModel.hasConnected) {
                connectionIndicatorImage.visibility = View.VISIBLE
                connectionIndicatorText.visibility = View.VISIBLE
                connectButton.visibility = View.GONE
                disconnectButton.visibility = View.VISIBLE
            } else {
                connectionIndicatorImage.visibility = View.GONE
                connectionIndicatorText.visibility = View.GONE
                connectButton.visibility = View.VISIBLE
                disconnectButton.visibility = View.GONE
            }
        }
    }
}
