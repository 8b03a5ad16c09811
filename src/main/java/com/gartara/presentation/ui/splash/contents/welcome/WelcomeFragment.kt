/*
 * Welcome screen fragment: it stores a referrer and an extra string in its arguments when created,
 * then binds a view model once the view exists. The environment label is set by the view model and
 * can be overwritten by an activity result. The login button reads both strings back and forwards
 * them to the login screen.
 */
package com.gartara.presentation.ui.splash.contents.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import com.gartara.presentation.R
import com.gartara.presentation.extensions.observe
import com.gartara.presentation.extensions.onClick
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.splash.contents.login.LoginFragment
import kotlinx.android.synthetic.main.fragment_welcome.*
import java.io.IOException

class WelcomeFragment : BaseFragment() {

    @LayoutRes
    private var layoutResId = R.layout.fragment_welcome

    private val title: String = ""

    companion object {

        /**
         * Keys are the String class name plus a suffix, and they must match the keys read in
         * setupLoginButton.
         */
        fun newInstance(referrer: String, extra: String): WelcomeFragment {
            return WelcomeFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable(String::class.java.name + "REFERRER", referrer)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable(String::class.java.name + "EXTRA", extra)
            }
        }
    }

    private fun setupViewModel() {
        val viewModel =
            ViewModelProviders.of(this, viewModelFactory.get())[WelcomeViewModel::class.java].apply {
                // load() runs on every view creation, even when the provider returns an existing
                // view model.
                load()
            }

        observe(viewModel.environment()) { environmentTxv.text = it }

        observe(viewModel.navigationEvents(), NavigationObserver(this, true))

        observe(viewModel.errorEvents(), ErrorObserver(this, true))

        observe(viewModel.messageEvents(), MessageObserver(this, true))
    }

    private fun setupLoginButton() {
        loginBtn.onClick {

            val args =
                "${this@WelcomeFragment.javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"

            // Reading happens on each click, so a fragment created without newInstance fails only
            // when the button is pressed, with an IOException from the handler.
            val referrer =
                arguments?.getSerializable(String::class.java.name + "REFERRER") as String?
                    ?: throw IOException(args)

            val extra =
                arguments?.getSerializable(String::class.java.name + "EXTRA") as String?
                    ?: throw IOException(args)

            navigateTo(LoginFragment.newInstance(referrer, extra))
        }
    }

    override fun getLayoutId() = layoutResId

    override fun getTitle() = title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both setup steps touch synthetic views, so they must run here, after the view exists.
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupLoginButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the environment picker
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // A missing intent or extra sets the label text to null.
            environmentTxv.text = data?.getStringExtra("environment")
        }
    }
}
