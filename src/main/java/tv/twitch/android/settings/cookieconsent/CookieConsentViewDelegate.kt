/*
 * Builds and drives the cookie consent list. create inflates the shared menu layout, adds a
 * full-size RecyclerView into its frame, and wraps both in the delegate. bind then has to attach
 * the binder's adapter before any rows appear. render reads only the accordion change status and
 * ignores the view items. AccordionInfo is made Parcelable by hand, so its write and read steps
 * must stay in the same order.
 */
package tv.twitch.android.settings.cookieconsent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.shared.ui.menus.R

class CookieConsentViewDelegate(
    context: Context,
    view: View,
    private val recyclerView: RecyclerView
) : RxViewDelegate<CookieConsentViewDelegate.ViewState, ViewDelegateEvent>(context, view) {

    override fun render(state: ViewState) {
        // Only an expanding accordion causes a scroll; collapsing and NoChange leave the scroll
        // position as it is.
        when (val accordionChangeStatus = state.accordionChangeStatus) {
            AccordionChangeStatus.NoChange -> {
                // do nothing
            }
            is AccordionChangeStatus.Changing -> if (accordionChangeStatus.isExpanding) {
                // Scroll so the expanding accordion header sits at the top of the list
                recyclerView.findViewWithTag<View>(accordionChangeStatus.accordionInfo.accordionType.name)?.let {
                    // it.top is measured from the RecyclerView's top edge, so a header 300 px down
                    // scrolls the list by 300. The lookup finds a header only if its view is
                    // tagged with the accordion type's name. If no attached view has that tag,
                    // nothing scrolls.
                    recyclerView.scrollBy(0, it.top)
                }
            }
        }
    }

    enum class CookieSection {
        OPERATIONAL, ADVERTISING, ANALYTICS, PURPOSES, SPECIAL_PURPOSES, FEATURES, SPECIAL_FEATURES
    }

    enum class AccordionType {
        ADS_THIRD_PARTY_VENDORS, ANALYTICS_THIRD_PARTY_VENDORS, PURPOSE_CONSENTS
    }

    /**
     * The lint check is suppressed because CREATOR is supplied by hand in the companion below.
     */
    @SuppressLint("ParcelCreator")
    data class AccordionInfo(
        val accordionType: AccordionType,
        val accordionPosition: Int,
        val numberOfItemsUnderIt: Int
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes the fields in the order name, position, count; createFromParcel must read them
         * back in exactly that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(accordionType.name)
                writeInt(accordionPosition)
                writeInt(numberOfItemsUnderIt)
            }
        }

        class Creator : Parcelable.Creator<AccordionInfo> {
            /**
             * valueOf throws if the stored name matches no AccordionType, and !! throws if the
             * string read back is null.
             */
            override fun createFromParcel(parcel: Parcel) = AccordionInfo(
                accordionType = AccordionType.valueOf(parcel.readString()!!),
                accordionPosition = parcel.readInt(),
                numberOfItemsUnderIt = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AccordionInfo?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccordionInfo> = Creator()
        }
    }

    sealed class AccordionChangeStatus {
        object NoChange : AccordionChangeStatus()
        data class Changing(val accordionInfo: AccordionInfo, val isExpanding: Boolean) : AccordionChangeStatus()
    }

    data class ViewState(
        val viewItems: List<CookieConsentViewItem>,
        val accordionChangeStatus: AccordionChangeStatus
    ) : ViewDelegateState

    data class CookieConsentViewItem(
        val cookieConsentItem: CookieConsentItem,
        val hasCheckbox: Boolean,
        val isChecked: Boolean,
    )

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): CookieConsentViewDelegate {
            // The list is not part of this layout; it is built in code and inserted into the
            // app_settings_frame container.
            val root = inflater.inflate(R.layout.menu_view, container, attachToRoot)
            val frame = root.findViewById<ViewGroup>(R.id.app_settings_frame)

            val recyclerView = RecyclerView(inflater.context).apply {
                // With a fixed id, RecyclerView can save and restore its scroll state.
                id = tv.twitch.android.settings.R.id.cookie_consent_recycler_view
                layoutManager = LinearLayoutManager(context)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // The same double default margin is applied to all four sides.
                    val margin = inflater.context.resources.getDimensionPixelSize(dimen.default_margin_double)
                    setMargins(margin, margin, margin, margin)
                }
            }
            frame.addView(recyclerView)

            return CookieConsentViewDelegate(inflater.context, root, recyclerView)
        }
    }

    fun bind(cookieConsentAdapterBinder: CookieConsentAdapterBinder) {
        // Until this runs, the RecyclerView has no adapter and shows no rows.
        recyclerView.adapter = cookieConsentAdapterBinder.twitchAdapter
    }
}
