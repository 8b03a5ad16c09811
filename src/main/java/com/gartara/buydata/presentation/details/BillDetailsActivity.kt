/*
 * Opens a bill details screen for one bill ID and hosts DataBillDetailsFragment in it. intent()
 * stores the ID in the extras keyed by the fully qualified name of String, and onCreate reads it
 * back by that same key. onCreate injects the activity, calls the base onCreate, then pushes the
 * fragment. A missing injector binding or a missing ID throws.
 */
package com.gartara.buydata.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import dagger.android.AndroidInjector
import java.io.IOException
import java.io.Serializable

class BillDetailsActivity : SingleFragmentActivity() {

    override var activityLayout: Int = R.layout.activity_data_bill_details
    override var childFragment: BaseFragment? = null

    companion object {
        fun intent(context: Context, billId: String) =
            Intent(context, BillDetailsActivity::class.java).apply {
                putExtra(""+String::class.java.name, billId as Serializable)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolve this activity's injector from the library's injector map; a missing binding is fatal
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = LibManager.get().androidInjectors.get()[BillDetailsActivity::class.java]
                as AndroidInjector.Factory<BillDetailsActivity>?
            ?: throw Exception(
                String.format("%s not bound in the graph", BillDetailsActivity::class.qualifiedName)
            )
        // Injection happens before super.onCreate so injected members are already set when the
        // base class's creation logic runs.
        injectorFactory.create(this).inject(this)

        super.onCreate(savedInstanceState)

        val injectableFragment = BillDetailsActivity::class.java

        val injectableFragmentName = injectableFragment.simpleName
        val extraFragmentParamName = String::class.java

        val error =
            "$injectableFragmentName needs a ${extraFragmentParamName.simpleName} to populate"

        val injectable = intent.extras?.getSerializable("" + extraFragmentParamName.name)
        if (injectable != null) {
            val billId = injectable as String

            // The fragment is pushed only on a fresh start; when saved state is non-null, nothing
            // is pushed again.
            if (savedInstanceState == null) pushChildStack(DataBillDetailsFragment.getInstance(billId))
        } else {
            // With no ID, the message reads "BillDetailsActivity needs a String to populate".
            throw IOException(error)
        }
    }

}
