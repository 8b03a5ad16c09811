/*
 * Shows a live camera preview for one document verification step, takes a photo into a cache file
 * and moves on to the verify screen once the view model reports the photo processed. onCreate
 * injects the camera agent and picks the output file. onViewCreated binds the view model, finds
 * the shared view model, then starts the camera, overlay, orientation tracking and click handlers.
 * States from the view model reach render, which syncs the capture and torch UI and then shows a
 * toast or navigates. onStop stops the camera and turns the torch off, and onDestroyView stops
 * orientation updates and destroys the camera.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.gartara.kyc.LibManager
import com.gartara.kyc.core.extensions.observe
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.FragmentCollectDocumentBinding
import com.gartara.kyc.presentation.collectverification.CollectVerificationSharedViewModel
import com.gartara.kyc.presentation.collectverification.agents.BaseVerificationStepFragment
import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent

import dagger.android.AndroidInjector

import java.io.File
import java.util.UUID

import javax.inject.Inject

import com.google.android.material.transition.Hold

internal class CollectDocumentFragment : BaseVerificationStepFragment() {

    private val binding by viewBinding(FragmentCollectDocumentBinding::inflate)
    private val args by navArgs<CollectDocumentFragmentArgs>()
    private lateinit var viewModel: CollectDocumentViewModel
    /**
     * Set once per fragment instance with a random name in the cache directory; the same file is
     * the capture target and, later, the Uri handed to the verify screen.
     */
    private lateinit var output: File
    private lateinit var deviceOrientationListener: OrientationEventListener
    override var statusBarColor = android.R.color.black

    @Inject
    lateinit var cameraAgent: CameraAgent

    private fun attachListeners() {
        binding.btnCaptureImage.setOnClickListener {
            // The view model is told before the capture starts; the result comes back only through
            // the callback below.
            viewModel.onCaptureRequested()
            cameraAgent.capture(object : CameraAgent.ImageSavedCallback {
                override fun onError(exception: Throwable) {
                    // The error arrives on the camera's thread, so the reset to the preview and the
                    // toast run on the main thread. The fragment may be detached when the error
                    // arrives: with no activity neither runs, and with no context the toast is skipped.
                    activity?.runOnUiThread {
                        viewModel.sendAction(CollectDocumentViewModel.ViewAction.Reset)
                        context?.let { Toast.makeText(it, exception.localizedMessage, Toast.LENGTH_SHORT).show() }
                    }
                }

                override fun onImageSaved(file: File) {
                    viewModel.onImageSavedSuccessfully(file)
                }
            }, output)
        }
        binding.ivToggleFlash.setOnClickListener {
            // Taps are ignored outside Preview, so the torch can't change while a photo is being
            // taken or processed.
            if (viewModel.currentState !is CollectDocumentViewModel.ViewState.Preview) return@setOnClickListener
            val mode = viewModel.torchMode
            // Torch mode 1 is on, 2 is off
            viewModel.toggleTorch(
                when (mode) {
                    1 -> 2
                    2 -> 1
                    else -> 2
                }
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    private fun render(state: CollectDocumentViewModel.ViewState) {
        // The capture UI stays active through both Capturing and Processing, not just while the
        // shutter runs.
        binding.setIsCapturing(state is CollectDocumentViewModel.ViewState.Capturing || state is CollectDocumentViewModel.ViewState.Processing)
        binding.setTorchMode(viewModel.torchMode)
        // The torch is on only when the mode is exactly 1; the check skips the camera call if
        // injection has not set the agent.
        if (::cameraAgent.isInitialized) {
            cameraAgent.toggleFeature(CameraAgent.Feature.TORCH, viewModel.torchMode == 1)
        }

        if (state is CollectDocumentViewModel.ViewState.CantProcess) {
            Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
        } else if (state is CollectDocumentViewModel.ViewState.Processed) {
            // The capture button is the shared element, under the transition name "body".
            val extras = FragmentNavigatorExtras(binding.btnCaptureImage to "body")
            // The verify screen gets the same step and the file the camera wrote to.
            findNavController().navigate(
                CollectDocumentFragmentDirections.toVerifyDocumentFragment(args.step, Uri.fromFile(output))
                , extras
            )
        }
    }

    private fun setupCamera() {
        // The preview is tied to the view lifecycle, not the fragment lifecycle.
        cameraAgent.configure(viewLifecycleOwner, binding.vgPreviewView)
        cameraAgent.start()
    }

    private fun setupPreviewOverlay() {
        binding.overlay.configure(args.step)
    }

    private fun trackDeviceOrientation() {
        deviceOrientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(rotationDegrees: Int) {
                // Degrees from the listener become the opposite Surface rotation: 90 gives
                // ROTATION_270 and 270 gives ROTATION_90. Values from 315 to 44, and -1 when the
                // device lies flat, give ROTATION_0.
                val rotation = when (rotationDegrees) {
                    in 45..134 -> android.view.Surface.ROTATION_270
                    in 135..224 -> android.view.Surface.ROTATION_180
                    in 225..314 -> android.view.Surface.ROTATION_90
                    else -> android.view.Surface.ROTATION_0
                }
                cameraAgent.updateOrientation(rotation)
            }
        }
        deviceOrientationListener.enable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so cameraAgent exists before any later lifecycle
        // step uses it; a missing binding throws here.
        val injectorFactory = (LibManager.androidInjectors.get()[CollectDocumentFragment::class.java] as AndroidInjector.Factory<CollectDocumentFragment>?)
            ?: throw Exception(String.format("%s not bound in the graph", CollectDocumentFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Hold keeps this screen visible as the exit transition for VIEW_HOLD_DURATION
        // milliseconds while the next screen animates in.
        exitTransition = Hold().apply {
            duration = VIEW_HOLD_DURATION
        }
        output = File(requireContext().cacheDir, "${UUID.randomUUID()}.jpg")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onDestroyView() {
        // Orientation callbacks call the camera agent, so they are stopped before the agent is
        // destroyed.
        deviceOrientationListener.disable()
        cameraAgent.destroy()
        super.onDestroyView()
    }

    override fun onStop() {
        cameraAgent.stop()
        // The torch mode is reset to off, so the next render sends the camera a torch-off request.
        viewModel.toggleTorch(2)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CollectDocumentViewModel::class.java)
        // The step is set before state is observed, so the first render already sees it.
        viewModel.setStep(args.step)
        viewModel.state.observe(viewLifecycleOwner, ::render)

        // The shared view model lives on the fragment that hosts the navigation graph
        val sharedViewModelOwner = if (parentFragment is NavHostFragment) {
            parentFragment?.parentFragment as BaseFragment
        } else {
            parentFragment as BaseFragment
        }
        sharedViewModel = ViewModelProvider(
            sharedViewModelOwner, viewModelFactory.get()
        ).get(CollectVerificationSharedViewModel::class.java)

        // The camera is configured and started before orientation tracking begins, so the first
        // rotation update goes to a configured agent.
        setupCamera()
        setupPreviewOverlay()
        trackDeviceOrientation()
        attachListeners()
    }

    companion object {
        const val VIEW_HOLD_DURATION = 500L
    }
}
