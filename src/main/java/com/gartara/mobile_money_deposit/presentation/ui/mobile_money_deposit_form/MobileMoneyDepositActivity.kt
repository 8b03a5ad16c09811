/*
 * Hosts the mobile money deposit form in a single-fragment container, injecting itself through the
 * application's injector map before the base onCreate runs. It then observes the view model's
 * language stream: success applies an English locale for the returned country, failure shows a
 * snackbar, and the form fragment is pushed after the first emission either way. A separate error
 * stream also surfaces failures as snackbars.
 */
package com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form

import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import resource.Resource
import app.R.layout as LayoutResources
import app.core.MainApplication
import app.R.string as StringRes
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import app.helpers.showSnackbar
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.form.MobileMoneyDepositFormFragment
import dagger.android.AndroidInjector
import app.payment2.MobileMoneyDepositViewModel
import app.helpers.observeNonNull
import java.util.Locale

class MobileMoneyDepositActivity : SingleFragmentActivity() {

    override var childFragment: BaseFragment? = null

    private lateinit var viewModel: MobileMoneyDepositViewModel

    private var formPushed = false

    override var activityLayout: Int = LayoutResources.activity_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {

        // The factory is found by this class in the application's injector map, and `!!` throws if
        // that map is null; injection must finish before observeViewModel reads viewModelFactory.
        val brokerFactory = MainApplication.getInstance()
                .androidInjectors!!.get()[MobileMoneyDepositActivity::class.java] as AndroidInjector.Factory<MobileMoneyDepositActivity>?
        if (brokerFactory == null) {
            throw Exception(String.format("%s not bound in the graph", MobileMoneyDepositActivity::class.qualifiedName))
        }
        brokerFactory.create(this).inject(this)

        super.onCreate(savedInstanceState)
        // If a fragment tagged with the form's simple class name already exists, for example one
        // restored after recreation, formPushed starts true so the language observer does not push
        // a second copy.
        formPushed = supportFragmentManager.findFragmentByTag(MobileMoneyDepositFormFragment::class.java.simpleName) != null
        observeViewModel()
    }

    // Switches the default and resource locale to English for the given country.
    private fun applyLocale(country: String) {
        // For example, country "GH" gives the locale en_GH.
        val locale = Locale("en", country)
        val config = Configuration()
        Locale.setDefault(locale)
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    private fun observeViewModel() {
        // Scoped to this activity, so the provider hands back the same view model instance across
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(MobileMoneyDepositViewModel::class.java)

        observeNonNull(viewModel.language) { resource ->
            if (resource is Resource.Success) {
                applyLocale(resource.data)
            }

            if (resource is Resource.Failure) {
                val throwable = resource.throwable
                resource.data()
                showSnackbar(throwable.message ?: getString(StringRes.generic_error), "")
            }
            // The form fragment is pushed once, on the first language emission, success or failure, so the
            // form still opens when the language lookup fails.
            if (!formPushed) {
                formPushed = true
                pushChildStack(MobileMoneyDepositFormFragment())
            }

        }

        // Falls back to the generic error text when the failure or its message is null.
        observeNonNull(viewModel.errorStream) { failure ->
            showSnackbar(failure.failure?.message ?: getString(StringRes.generic_error), "")
        }
    }
}
