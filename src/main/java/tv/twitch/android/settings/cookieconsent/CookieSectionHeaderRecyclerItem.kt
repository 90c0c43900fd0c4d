/*
 * Binds a consent section header into a recycler row and turns its taps into
 * CookieConsentStateUpdateEvent pushes. The section decides the row's shape. OPERATIONAL,
 * ANALYTICS and ADVERTISING headers start a new card with a double top margin and no divider.
 * PURPOSES, SPECIAL_PURPOSES, FEATURES and SPECIAL_FEATURES sit flush under the row above, behind
 * a divider. The checkbox pushes MasterChecked and the learn-more icon pushes DetailsClicked, each
 * carrying the model's SectionHeader. The description is rendered as HTML with tappable links.
 */
package tv.twitch.android.settings.cookieconsent

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.settings.R
import tv.twitch.android.util.toHtmlSpanned

class CookieSectionHeaderRecyclerItem(
    context: Context,
    model: CookieSectionHeaderModel,
    private val eventDispatcher: EventDispatcher<CookieConsentStateUpdateEvent>
) : ModelRecyclerAdapterItem<CookieSectionHeaderModel>(context, model) {

    override fun getViewHolderResId(): Int = R.layout.cookie_section_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            CookieSectionHeaderViewHolder(view)
        }
    }

    /**
     * Holders are recycled, so every property is written again on each bind, including visibility
     * for controls the model hides.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CookieSectionHeaderViewHolder)?.let { sectionHeaderViewHolder ->
            with(sectionHeaderViewHolder) {
                with(layoutView) {
                    // This cast requires layoutView to be the row's root view, placed directly in
                    // the RecyclerView; any other parent's params would throw here.
                    val layoutParams = layoutParams as RecyclerView.LayoutParams
                    when (model.sectionHeader.section) {
                        CookieConsentViewDelegate.CookieSection.OPERATIONAL,
                        CookieConsentViewDelegate.CookieSection.ANALYTICS,
                        CookieConsentViewDelegate.CookieSection.ADVERTISING -> {
                            layoutParams.topMargin = context.resources.getDimensionPixelSize(
                                CoreR.dimen.default_margin_double
                            )
                            divider.visibility = View.GONE
                            // With vendor rows below, only the top corners are rounded, and the
                            // last content row supplies the rounded bottom. Without vendors, the
                            // header is rounded on all corners as a card of its own.
                            background = if (model.hasVendors) {
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.cookie_consent_top_round_corners_background
                                )
                            } else {
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.cookie_consent_all_round_corners_background
                                )
                            }
                        }
                        // Sub-sections get no top margin and square corners, so they join the card
                        // above, separated only by the divider.
                        CookieConsentViewDelegate.CookieSection.PURPOSES,
                        CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES,
                        CookieConsentViewDelegate.CookieSection.FEATURES,
                        CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> {
                            layoutParams.topMargin = 0
                            divider.visibility = View.VISIBLE
                            background = ContextCompat.getDrawable(
                                context,
                                R.drawable.cookie_consent_no_round_corners_background
                            )
                        }
                        else -> Unit
                    }
                    // Assigning the params back requests a new layout, so the changed top margin
                    // takes effect.
                    this.layoutParams = layoutParams
                }
                checkbox.let { sectionCheckbox ->
                    if (model.hasCheckbox) {
                        sectionCheckbox.visibility = View.VISIBLE
                        sectionCheckbox.tag = model.sectionHeader.key
                        sectionCheckbox.setOnClickListener {
                            // The CheckBox has already toggled itself before this listener runs,
                            // so toggling again restores its prior state. The state shown comes
                            // from model.isChecked when the row is bound.
                            sectionCheckbox.isChecked = !sectionCheckbox.isChecked
                            eventDispatcher.pushEvent(
                                CookieConsentStateUpdateEvent.MasterChecked(model.sectionHeader)
                            )
                        }
                    } else {
                        sectionCheckbox.visibility = View.GONE
                    }
                    // Set even when the checkbox is hidden, so a recycled holder does not keep
                    // another section's checked state.
                    sectionCheckbox.isChecked = model.isChecked
                }
                with(titleText) {
                    text = model.titleText
                }
                with(descriptionText) {
                    val desc = model.descriptionText
                    // A null description hides the view. Otherwise the text is parsed as HTML, and
                    // LinkMovementMethod makes its links respond to taps.
                    if (desc == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = desc.toHtmlSpanned()
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                with(learnMoreButton) {
                    if (model.hasLearnMoreButton) {
                        visibility = View.VISIBLE
                        // Opens the details of this section header rather than of a single entry.
                        setOnClickListener {
                            eventDispatcher.pushEvent(
                                CookieConsentStateUpdateEvent.DetailsClicked(model.sectionHeader)
                            )
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    class CookieSectionHeaderViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val layoutView: ConstraintLayout = view.findViewById(R.id.cookie_section_item_view)
        val titleText: TextView = view.findViewById(R.id.section_title)
        val descriptionText: TextView = view.findViewById(R.id.section_description)
        val learnMoreButton: ImageView = view.findViewById(R.id.section_learn_more)
        val checkbox: CheckBox = view.findViewById(R.id.section_checkbox)
        val divider: View = view.findViewById(R.id.content_divider)
    }
}
