/*
 * Renders one header row of a collapsible cookie-consent section inside a RecyclerView list. Each
 * bind picks its spacing, background, divider and title style from the accordion's type, and its
 * arrow icon from the model's expanded flag. Tapping the arrow only pushes an AccordionClicked
 * event through the shared dispatcher; the row never changes its own expanded state. The layout
 * and view holder come from the resource id and generator it supplies to the adapter.
 */
package tv.twitch.android.settings.cookieconsent

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.settings.R
import tv.twitch.android.settings.cookieconsent.CookieConsentViewDelegate.AccordionType.ADS_THIRD_PARTY_VENDORS
import tv.twitch.android.settings.cookieconsent.CookieConsentViewDelegate.AccordionType.ANALYTICS_THIRD_PARTY_VENDORS
import tv.twitch.android.settings.cookieconsent.CookieConsentViewDelegate.AccordionType.PURPOSE_CONSENTS
import tv.twitch.android.core.resources.R as CoreR

class CookieAccordionRecyclerItem(context: Context,
    model: CookieAccordionModel,
    private val eventDispatcher: EventDispatcher<CookieConsentStateUpdateEvent>
) : ModelRecyclerAdapterItem<CookieAccordionModel>(context, model) {

  override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
    // A holder of any other type is ignored and nothing is bound.
    val cookieAccordionViewHolder = viewHolder as? CookieAccordionViewHolder ?: return
    val accordionType = model.accordion.accordionInfo.accordionType

    with(cookieAccordionViewHolder) {
      layoutView.tag = accordionType.name
      val accordionLayoutParams = layoutView.layoutParams as RecyclerView.LayoutParams
      // Each branch sets the top margin, background and divider together, so a recycled holder
      // never keeps a look from a row of another type.
      when (accordionType) {
        ANALYTICS_THIRD_PARTY_VENDORS,
        ADS_THIRD_PARTY_VENDORS -> {
          accordionLayoutParams.topMargin = 0
          // Restores the layout's own background captured when the holder was created, undoing any
          // rounded background set by an earlier bind.
          layoutView.background = defaultBackground
          divider.visibility = View.VISIBLE
        }
        PURPOSE_CONSENTS -> {
          // A purpose-consents header starts a new block, so it gets a double default margin above
          // it and its own rounded card background.
          accordionLayoutParams.topMargin = layoutView.context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_double)
          // When expanded, only the top corners are rounded so the content rows below can continue
          // the card; when collapsed, the header alone is the whole card and all corners are
          // rounded.
          layoutView.background =
              if (model.isExpanded) ContextCompat.getDrawable(layoutView.context, R.drawable.cookie_consent_top_round_corners_background)
              else ContextCompat.getDrawable(layoutView.context, R.drawable.cookie_consent_all_round_corners_background)
          divider.visibility = View.GONE
        }
      }
      // Reassigning the params applies the changed top margin; changing the field alone would not
      // trigger a relayout.
      layoutView.layoutParams = accordionLayoutParams

      titleText.text = model.titleText
      // Purpose-consents headers use the Title style; both vendor accordion types use Headline.
      TextViewCompat.setTextAppearance(titleText, 
          if (accordionType == PURPOSE_CONSENTS) CoreR.style.Title else CoreR.style.Headline)
      // The listener is replaced on every bind, so it always reports the accordion of the model
      // currently bound.
      expandButton.setOnClickListener {
        eventDispatcher.pushEvent(CookieConsentStateUpdateEvent.AccordionClicked(model.accordion.accordionInfo))
      }
      if (model.isExpanded) {
        expandButton.setImageResource(CoreR.drawable.ic_arrow_up)
      } else {
        expandButton.setImageResource(CoreR.drawable.ic_arrow_right)
      }
    }
  }

  override fun getViewHolderResId() = R.layout.cookie_accordion_item

  override fun newViewHolderGenerator() = ViewHolderGenerator { view -> CookieAccordionViewHolder(view) }

  /**
   * Looks up the row's views once per inflated layout so that later binds can reuse them.
   */
  class CookieAccordionViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
    val layoutView: ConstraintLayout = view.findViewById(R.id.cookie_accordion_view)
    /**
     * Read before any bind changes it, so it keeps the layout's original background for the vendor
     * rows.
     */
    val defaultBackground: Drawable? = layoutView.background
    val titleText: TextView = view.findViewById(R.id.accordion_name)
    val expandButton: ImageView = view.findViewById(R.id.accordion_expand)
    val divider: View = view.findViewById(R.id.content_divider)
  }
}
