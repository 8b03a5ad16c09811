/*
 * Shows a full-screen layout built through view binding, with a fade-through transition on entry
 * and exit and a black status bar color passed to BaseFragment.
 */
package com.gartara.kyc.presentation.collectverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.FragmentInitializeVerificationBinding

internal class InitializeVerificationFragment : BaseFragment() {

    @Suppress("MemberVisibilityCanBePrivate")
    override var statusBarColor: Int = android.R.color.black

    /**
     * The delegate inflates the layout, and onCreateView returns its root, so the inflater and
     * container arguments there go unused.
     */
    private val _binding: FragmentInitializeVerificationBinding by viewBinding(FragmentInitializeVerificationBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so both transitions exist before the fragment's first transition runs.
        enterTransition = com.google.android.material.transition.MaterialFadeThrough().apply {
        }
        exitTransition = com.google.android.material.transition.MaterialFadeThrough().apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root
}
