/*
 * Hosts the flow for adding a payment card. On a fresh start it pushes the email-entry fragment,
 * titled with the add-card string. A back-press callback then walks the fragment back stack before
 * it closes the screen.
 */
package com.gartara.presentation.ui.main.contents.myaccount.payment.new_card_payment_method_flow

import app.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.myaccount.create_email.enter_email.CreateCardEnterEmailFragment

class NewCardPaymentMethodActivity: FragmentHostActivity() {

    private var currentFragment: BaseFragment? = null

    companion object {
        fun newIntent(context: Context) = Intent(context, NewCardPaymentMethodActivity::class.java)
    }

    override fun createStartFragment(): BaseFragment? {
        return currentFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on a fresh start; after recreation the restored back stack is kept.
        if (savedInstanceState == null)
            pushBaseFragment(CreateCardEnterEmailFragment.newInstance(getString(R.string.add_card)))

        // The callback is bound to this activity's lifecycle. It pops one entry while more than
        // one remains, so pressing back on the first fragment finishes the activity instead of
        // leaving an empty host.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (supportFragmentManager.backStackEntryCount > 1)
                        supportFragmentManager.popBackStack()
                    else
                        finish()
                    }
                }
        )
    }
}
