/*
 * Shows the detail page for a single injected consent item as a scrolling list. The fragment
 * builds a default list view, gives it horizontal margins, and passes it to the presenter, which
 * supplies the adapter. The presenter is registered for lifecycle events in onCreate, before the
 * view exists. The page title is picked from the item's kind each time the fragment resumes.
 */
package tv.twitch.android.settings.cookieconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.core.resources.R as CoreR

class CookieConsentDetailsFragment : TwitchDaggerFragment() {

  @Inject
  lateinit var cookieConsentItem: CookieConsentItem

  @Inject
  lateinit var presenter: CookieConsentDetailsPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered here, the presenter receives the fragment's lifecycle callbacks.
    registerForLifecycleEvents(presenter)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val contentDelegate = ContentListViewDelegate.createDefaultList(inflater, container)
    val gridParams = contentDelegate.gridView.layoutParams
    // Only frame-layout params take the double side margins; params of any other type are left as
    // they are.
    if (gridParams is FrameLayout.LayoutParams) {
      val horizontalMargin = inflater.context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_double)
      gridParams.marginStart = horizontalMargin
      gridParams.marginEnd = horizontalMargin
    }
    // Setting the params again makes the margin change take effect.
    contentDelegate.gridView.layoutParams = gridParams
    // The presenter sets its adapter on this list; the list's rows come from that adapter.
    presenter.attachViewDelegate(contentDelegate)
    return contentDelegate.contentView
  }

  override fun onResume() {
    super.onResume()

    // As an expression over the sealed item type, this must cover every kind: a section header
    // gets the cookie-type title and every other kind gets the vendor title.
    val titleResId = when (cookieConsentItem) {
      is CookieConsentItem.SectionHeader -> R.string.cookie_consent_cookie_type_detail_page_title
      is CookieConsentItem.CookieConsentVendor,
      is CookieConsentItem.IabDetail,
      is CookieConsentItem.Purpose,
      is CookieConsentItem.Accordion -> R.string.cookie_consent_vendor_detail_page_title
    }
    setPageTitle(titleResId)
  }

  companion object
}
