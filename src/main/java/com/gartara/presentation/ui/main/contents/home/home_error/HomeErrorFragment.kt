/*
 * Shows an error screen whose only action is to go back to a new HomeFragment. newInstance puts
 * the error into the arguments only when it is non-null, so a null error leaves the arguments
 * unset. onViewCreated reads the error back, prints its stack trace and keeps it in error before
 * it wires the button.
 */
package com.gartara.presentation.ui.main.contents.home.home_error

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.HomeFragment
import kotlinx.android.synthetic.main.home_error_layout.*

class HomeErrorFragment : BaseFragment() {
    companion object {
        fun newInstance(error: Throwable?): HomeErrorFragment =
            HomeErrorFragment().apply {
                error?.let { e ->
                    arguments = Bundle()
                    // The key "Error" must match the one read in onViewCreated.
                    arguments?.putSerializable("Error", e)
                }
            }
    }

    // The screen reports an empty name for analytics.
    override val screenNameForAnalytics: String get() = ""

    @LayoutRes
    override fun getLayoutId(): Int = layoutId

    private var layoutId = R.layout.home_error_layout

    private var error: Throwable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getSerializable("Error")?.let {
            // The cast assumes anything stored under "Error" is a Throwable, and newInstance is
            // the only writer shown.
            val e = it as Throwable
            e.printStackTrace()
            error = e
        }

        setupHomeButton()
    }

    private fun setupHomeButton() {
        goToHomeButton.setOnClickListener {
            // The home button pushes a new HomeFragment through clearStackAndPush rather than
            // reusing an existing instance.
            clearStackAndPush(HomeFragment())
        }
    }

}
