/*
 * Asks the user for camera permission. Pressing proceed launches the request, and only a grant
 * posts a fragment result under REQUEST_KEY with the granted flag set, then navigates up. Denials
 * leave the screen as it is, so proceed can be pressed again. The toolbar's navigation icon leaves
 * without posting any result.
 */
package com.gartara.kyc.presentation.requestcamerapermission

import com.gartara.kyc.LibManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.kyc.core.extensions.PermissionResultDelegate
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.FragmentRequestCameraPermissionBinding

internal class RequestCameraPermissionFragment : BaseFragment() {

    internal companion object {
        /**
         * Built from the class's qualified name plus a suffix; a listener must register under this
         * same key to receive the grant.
         */
        val REQUEST_KEY = RequestCameraPermissionFragment::class.qualifiedName + ".REQUEST_CAMERA_PERMISSION"
        private const val EXTRA_IS_GRANTED = "IS_GRANTED"

        /**
         * Returns false when the bundle has no IS_GRANTED entry.
         */
        fun isGranted(bundle: Bundle) = bundle.getBoolean(EXTRA_IS_GRANTED,false)
    }
    private val _binding by viewBinding(FragmentRequestCameraPermissionBinding::inflate)

    /**
     * Only the grant branch posts a result and leaves; the caller reads that result with
     * isGranted.
     */
    private val _cameraPermissionContract by PermissionResultDelegate<androidx.activity.result.ActivityResultLauncher<String>>(this,android.Manifest.permission.CAMERA,onGranted = {
        setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_IS_GRANTED to true))
        findNavController().navigateUp()
    },onDenied = {
        /* do nothing */
    }, onPermanentlyDenied = {
        /* do nothing */
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        LibManager.inject(this)
        super.onCreate(savedInstanceState)
        // Enter slides forward along the X axis and return slides backward, matching forward and
        // back navigation.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }

    private fun attachListeners() {
        _binding.btnProceed.setOnClickListener {
            _cameraPermissionContract.launch(android.Manifest.permission.CAMERA)
        }
        _binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

}
