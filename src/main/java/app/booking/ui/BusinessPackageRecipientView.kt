/*
 * A row that shows a recipient's title and subtitle. Text comes from XML attributes when the view
 * is inflated from a layout, or from setTitleAndSubtitle when the row is built in code, as
 * BusinessPackageDetailsView does.
 */
package app.booking.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds

class BusinessPackageRecipientView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val businessPackageRecipientTitle by lazy {
        findViewById<MaterialTextView>(
            IdRes.businessPackageRecipientTitle
        )
    }

    private val businessPackageRecipientSubtitle by lazy {
        findViewById<MaterialTextView>(IdRes.businessPackageRecipientSubtitle)
    }

    init {
        inflate(context, ResourceIds.viewBusinessPackageRecipient, this)

        // Rows created in code pass no attribute set, so they skip this and start with whatever
        // text the inflated layout holds.
        attributeSet?.run { setLayout(this) }
    }

    private fun setLayout(attributeSet: AttributeSet) {
        context.obtainStyledAttributes(attributeSet, StyleableIds.BusinessPackageRecipientView).run {
            // An attribute that is not set reads as null and becomes an empty string, so the text
            // is cleared rather than left unset.
            val titleText = getString(StyleableIds.BusinessPackageRecipientView_title).orEmpty()
            val subtitleText = getString(StyleableIds.BusinessPackageRecipientView_subtitle).orEmpty()
            setTitleAndSubtitle(titleText, subtitleText)
            // The typed array is recycled only after both values are read, and it must not be used
            // after this.
            this.recycle()
        }
    }

     fun setTitleAndSubtitle(title: String, subtitle: String) {
        businessPackageRecipientTitle.text = title
        businessPackageRecipientSubtitle.text = subtitle
    }
}
