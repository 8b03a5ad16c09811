/*
 * A collapsible card that shows one package's label and details, with recipient rows listed
 * beneath it. The layout is inflated in init before anything reads the lazily found views. The
 * card starts collapsed, and tapping it shows or hides the rows. addPackage appends a recipient
 * row. setIndexAndDetails fills the header; with no index it hides the toggle icon and opens the
 * list.
 */
package app.booking.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.helpers.setGone
import app.helpers.show
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes

class BusinessPackageDetailsView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * These lookups resolve on first use, so inflate in init must attach the layout before
     * setExpanded or setupListeners touch them.
     */
    private val packageDetailsData by lazy { findViewById<CircularRevealLinearLayout>(IdRes.packageDetailsData) }
    private val businessPackageIndex by lazy { findViewById<MaterialTextView>(IdRes.businessPackageIndex) }
    private val businessPackageDetails by lazy { findViewById<MaterialTextView>(IdRes.businessPackageDetails) }
    private val businessPackageDetailsCard by lazy { findViewById<MaterialCardView>(IdRes.businessPackageDetailsCard) }
    private val businessPackageDetailsCollapsingIcon by lazy { findViewById<ShapeableImageView>(IdRes.businessPackageDetailsCollapsingIcon) }

    init {
        inflate(context, ResourceIds.viewBusinessPackageDetails, this)

        // The initial state is collapsed: the recipient list is gone and the collapsed indicator
        // is shown.
        setExpanded(false)
        setupListeners()

        attributeSet?.run { setLayout(this) }
    }

    private fun setupListeners() {
        // Tapping the card toggles the details section
        businessPackageDetailsCard.setOnClickListener { setExpanded(packageDetailsData.visibility != View.VISIBLE) }
    }

    /**
     * The indicator drawable and the list visibility always change together, so the icon matches
     * whether the rows are shown.
     */
    private fun setExpanded(expanded: Boolean) {
        when {
            expanded -> {
                val drawable = ContextCompat.getDrawable(context, DrawableIds.expanded_indicator)
                businessPackageDetailsCollapsingIcon.setImageDrawable(drawable)
                packageDetailsData.show()
            }
            !expanded -> {
                val drawable = ContextCompat.getDrawable(context, DrawableIds.collapsed_indicator)
                businessPackageDetailsCollapsingIcon.setImageDrawable(drawable)
                packageDetailsData.setGone()
            }
        }
    }

    // This view reads no custom attributes.
    private fun setLayout(attributeSet: AttributeSet) {}

    /**
     * Subtitles that are empty or only whitespace add no row at all, even when a title is given.
     * Each call appends a new row and does not check for duplicates.
     */
    fun addPackage(title: String, subtitle: String) {
        if (subtitle.isNotBlank()) {
            val recipientView = BusinessPackageRecipientView(context).apply {
                setTitleAndSubtitle(title, subtitle)
            }
            packageDetailsData.addView(recipientView)
        }
    }

    /**
     * A null index means the package is shown without a number: the header gets the generic label,
     * the indicator is hidden and the list is expanded.
     */
    fun setIndexAndDetails(index: Int?, packageDetails: String) {
        when (index) {
            null -> {
                businessPackageIndex.text = context.getString(StringRes.packageLabel)
                businessPackageDetails.text = packageDetails
                businessPackageDetailsCollapsingIcon.setGone()
                setExpanded(true)

            }
            else -> {
                // The index is passed as the format argument, so index 2 fills the
                // packageIndexLabel string with 2.
                businessPackageIndex.text = context.getString(StringRes.packageIndexLabel, index)
                businessPackageDetails.text = packageDetails
            }
        }
    }
}
