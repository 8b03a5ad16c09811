/*
 * Opens one detail screen from the activity section, either a business request's details or an
 * order's info, chosen by the ActivityTab extra. Each companion factory writes its extras under
 * class-name keys along with the tab value. onCreate reads the tab first, then only the extras
 * that branch needs, and pushes the matching fragment on a first creation. Keys are shared by
 * type, so one intent holds at most one Boolean and one String under these keys.
 */
package com.gartara.presentation.ui.main.contents.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessRequestDetailsFragment
import com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment
import app.fragments.FragmentHostActivity
import java.io.IOException
import java.io.Serializable

class ActivityChildActivity : FragmentHostActivity() {

    override fun createStartFragment(): BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabMessage = "${javaClass.simpleName} needs a ${ActivityTab::class.java.simpleName} to populate"
        val tab = (intent.extras?.getSerializable(ActivityTab::class.java.name)
            ?: throw IOException(tabMessage)) as ActivityTab
        // For example, createOrdersIntent sets ORDERS, so this branch reads only the String order
        // id and pushes OrderInfoFragment.
        when (tab) {
            ActivityTab.REQUESTS -> {
                val requestMessage = "${javaClass.simpleName} needs a ${BusinessRequest::class.java.simpleName} to populate"
                if (intent.extras == null) {
                    throw IOException(requestMessage)
                }
                // Read as a Parcelable and cast, so the extra must hold the BusinessRequest
                // written by createRequestsIntent.
                val request = intent.extras?.getParcelable<Parcelable>(BusinessRequest::class.java.name) as BusinessRequest
                val isAdminMessage = "${javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"
                val isAdmin = (intent.extras?.getSerializable(Boolean::class.javaObjectType.name)
                    ?: throw IOException(isAdminMessage)) as Boolean
                if (savedInstanceState == null) pushBaseFragment(BusinessRequestDetailsFragment.newInstance(request, isAdmin))
            }
            ActivityTab.ORDERS -> {
                val orderMessage = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
                val orderId = (intent.extras?.getSerializable(String::class.java.name)
                    ?: throw IOException(orderMessage)) as String
                if (savedInstanceState == null) pushBaseFragment(OrderInfoFragment.newInstance(orderId))
            }
        }
    }

    companion object {

        fun createRequestsIntent(context: Context, businessRequest: BusinessRequest, isAdmin: Boolean): Intent {
            val intent = Intent(context, ActivityChildActivity::class.java)
            intent.putExtra(BusinessRequest::class.java.name, businessRequest)
            // Stored as Serializable so that onCreate can read it back with getSerializable
            intent.putExtra(Boolean::class.javaObjectType.name, isAdmin as Serializable)
            intent.putExtra(ActivityTab::class.java.name, ActivityTab.REQUESTS)
            return intent
        }


        fun createOrdersIntent(context: Context, orderId: String): Intent {
            val intent = Intent(context, ActivityChildActivity::class.java)
            // Cast to Serializable so that onCreate's getSerializable call finds the id under this
            // key.
            intent.putExtra(String::class.java.name, orderId as Serializable)
            intent.putExtra(ActivityTab::class.java.name, ActivityTab.ORDERS)
            return intent
        }
    }
}
