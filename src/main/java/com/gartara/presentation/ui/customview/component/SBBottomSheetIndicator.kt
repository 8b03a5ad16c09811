/*
 * Provides an XML-usable FrameLayout whose only behavior is inflating the dialog indicator layout
 * as its own child.
 */
package com.gartara.presentation.ui.customview.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.R.layout as ResourceIds

class SBBottomSheetIndicator(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    init {
        inflate(context, ResourceIds.gartara_new_dialog_indicator, this)
    }
}
