/*
 * Hosts a single fragment, the account details screen, which is handed to SingleFragmentActivity
 * through childFragment when the activity is constructed.
 */
package com.gartara.syberel.presentation.main

import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.syberel.presentation.account.AccountDetailsFragment

class EvdeVanActivity : SingleFragmentActivity() {

    override var childFragment: BaseFragment? = AccountDetailsFragment.newInstance()
}
