/*
 * Handles the result screen's action button: a redirect result launches an activity with the
 * fragment's wallet dependencies, and any other result finishes the host activity.
 */
package com.gartara.syberel.presentation.result

import android.view.View
import app.databinding.ToolbarMenuBinding
import app.ui.launchActivity
import result.ResultData

internal class ClickListener(
    private val binding: ToolbarMenuBinding,
    private val fragment: ResultFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.resultData is ResultData.Redirect) {
            fragment.launchActivity(fragment.legacyBridgeManager)
        } else {
            fragment.activity?.finish()
        }
    }
}
