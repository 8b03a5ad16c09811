/*
 * Hosts a payment flow whose kind comes from a PayType extra, and picks its first screen only
 * once. onCreate reads the type, notes whether a restored back stack exists, then binds
 * PayViewModel. For AGENT_WITHDRAWAL, kycPending decides between showPayFragment and launching
 * document collection, whose result returns through resultLauncher; other types go straight to
 * showPayFragment. firstScreenPushed is the shared guard: once it is set, neither the pinRequired
 * observer nor showPayFragment pushes another screen. pinRequired true leaves for beneficiary
 * selection and finishes; false shows a tutorial.
 */
package com.gartara.presentation.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.exhaustive
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment
import com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment
import com.gartara.presentation.ui.pay.fragment.tutorial.PayTutorialFragment
import com.gartara.presentation.ui.pay.fragment.tutorial.WithdrawTutorialFragment
import app.fragments.FragmentHostActivity
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import java.io.IOException
import javax.inject.Inject
import pay.ui2.PayType
import app.di.payment.PayViewModel

class PayActivity : FragmentHostActivity() {

    /**
     * Not assigned in this class, so createStartFragment returns null and the first screen is
     * pushed later from the observers.
     */
    private var currentFragment: BaseFragment? = null
    private lateinit var payType: PayType
    @Inject
    lateinit var kycManager: KYCManager
    /**
     * Null until setupViewModel stores it. It is kept so the result callback and showPayFragment
     * can reach it.
     */
    private var payViewModel: PayViewModel? = null
    /**
     * True after a recreation that restored a back stack, or once pinRequired has chosen a screen.
     */
    private var firstScreenPushed = false

    companion object {
        fun newIntent(context: Context, payType: PayType) = Intent(context, PayActivity::class.java).apply {
            // The key is the PayType class name plus a suffix. onCreate, showPayFragment and
            // SelectPayBeneficiaryActivity build the same string, so all of them must change
            // together.
            putExtra("${PayType::class.java.name}PAY_TYPE", payType)
        }
    }

    // Document collection finished: continue on OK or cancel, close on any other result
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {
        // The launcher is registered in a property initializer so it exists before the activity
        // starts, as the result API requires. The lambda calls showPayFragment only when
        // payViewModel is already set.
        if (it.resultCode in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            payViewModel?.let {
                showPayFragment()
            }
        } else {
            finish()
        }
    }

    override fun createStartFragment(): BaseFragment? = currentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, creation fails with an IOException.
        payType = intent.extras?.getSerializable("${PayType::class.java.name}PAY_TYPE") as PayType?
            ?: throw IOException("${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate")
        // After recreation the fragment manager restores the back stack. A count above zero
        // therefore means a screen is already showing.
        firstScreenPushed = supportFragmentManager.backStackEntryCount > 0
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModelFactory.get().let {
            ViewModelProvider(this, it).get(PayViewModel::class.java)
        }.let {
            // Only the first value acts. Later emissions, and redelivery after rotation, return
            // early because the flag is already set.
            observeNonNull(it.pinRequired) { required: Boolean ->
                if (firstScreenPushed) return@observeNonNull
                firstScreenPushed = true
                if (required) {
                    startSelectBeneficiary(payType)
                } else {
                    showTutorial()
                }
            }
            observeNonNull(it.progressLive, StartActivityWithToastAction(this))
            observeNonNull(it.sessionExpiredLive, StartActivityAction(this))
            observeNonNull(it.houstonLive, StartActivityOnClickAction(this))

            // Stored before the branch below, because showPayFragment dereferences it with !!.
            payViewModel = it
            if (payType == PayType.AGENT_WITHDRAWAL) {
                observeNonNull(it.kycPending) { pending ->
                    if (pending.not()) {
                        showPayFragment()
                    } else {
                        // Assumes uiInteractor is non-null. The document screen's result comes
                        // back through resultLauncher, and the zero transitions suppress the
                        // switch animation.
                        resultLauncher.launch(kycManager.uiInteractor!!.getCollectDocumentIntent(this))
                        overridePendingTransition(0, 0)
                    }
                }
            } else {
                showPayFragment()
            }
        }
    }

    private fun showPayFragment() {
        // For example, after a restore with a back stack entry, a repeated kycPending value or a
        // returning document result pushes nothing.
        if (firstScreenPushed) return
        when (intent.extras?.getSerializable("${PayType::class.java.name}PAY_TYPE") as PayType?
            ?: throw IOException("${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate")) {
            // For these two types this method pushes no fragment. In this class, only the
            // pinRequired observer picks their screen.
            PayType.AGENT_WITHDRAWAL -> payViewModel!!.checkWithdrawTutorial()
            PayType.PAY_MERCHANT -> payViewModel!!.checkMerchantTutorial()
            PayType.PAY -> pushBaseFragment(fragment = PayServicesFragment.create())
        }.exhaustive
    }

    private fun showTutorial() {
        val fragment: PayTutorialFragment = when (payType) {
            PayType.AGENT_WITHDRAWAL -> WithdrawTutorialFragment.create()
            PayType.PAY_MERCHANT -> PayMerchantTutorialFragment.create()
            // Throws for PAY, which has no tutorial fragment. showPayFragment sends PAY directly
            // to PayServicesFragment.
            PayType.PAY -> throw IllegalArgumentException()
        }
        pushBaseFragment(fragment)
    }

    private fun startSelectBeneficiary(payType: PayType) {
        startActivity(SelectPayBeneficiaryActivity.newIntent(this, payType))
        overridePendingTransition(0, 0)
        // Finishing removes this activity from the task, so going back from beneficiary selection
        // does not return here.
        finish()
    }

}
