/*
 * Shows an update prompt built from a CheckVersion passed in the fragment's arguments. newInstance
 * stores the version under the CheckVersion class name, and onCreateView reads it back under the
 * same key. onCreateView then binds the version to the layout and derives the analytics screen
 * name from its status. It must run before onViewCreated calls setupUI, which reads the version.
 * setupUI picks the image and wires two throttled buttons: one logs an update event, opens the
 * store link and finishes the activity; the other logs a later event and finishes the activity.
 */
package com.gartara.presentation.ui.splash.contents.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.analytics3.UpdateEvents
import app.databinding2.CheckVersionBindingBase
import app.helpers.setThrottledClickListener
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.image.ViewBindings as ImageViewBinder
import app.R.drawable as DrawableIds
import app.R.layout as LayoutIds
import app.R.id as ViewIds
import java.io.IOException

class UpdateFragment : BaseFragment() {
    override fun getLayoutId() = LayoutIds.updateFragment
    override var screenNameForAnalytics: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    private lateinit var binding: CheckVersionBindingBase

    //region Member variables
    private lateinit var version: CheckVersion
    //endregion

    //region Lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the framework attaches the returned root
        // view itself.
        binding = CheckVersionBindingBase.inflate(inflater, container, false)
        val message = "${javaClass.simpleName} needs a ${CheckVersion::class.java.simpleName} to populate"
        // Without an arguments bundle there is no version to show, so creation fails with an
        // IOException carrying the message above.
        if (arguments == null) throw IOException(message)
        // The key must match the one newInstance writes, which is the fully qualified class name
        // of CheckVersion.
        version = arguments?.getParcelable<Parcelable>(
            "${CheckVersion::class.java.name}"
        ) as CheckVersion
        binding.setVersion(version)
        // The screen name depends on the version's status, so it can only be set after the version
        // has been read.
        screenNameForAnalytics = UpdateEvents.factory.updateScreenName(version.status)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    //endregion

    //region UI Methods
    private fun setupUI() {
        // An empty imageUrl falls back to the bundled illustration; any other value is loaded from
        // that URL.
        if (version.imageUrl.isEmpty()) {
            binding.updateImage.setImageResource(DrawableIds.updateIllustration)
        } else {
            binding.updateImage.run {
                ImageViewBinder.loadImage(this, version.imageUrl)
            }
        }
        requireView().findViewById<Button>(ViewIds.updateButton).setThrottledClickListener {
            analyticsService.get().setUserProperty(
                UpdateEvents.factory.updateNowEvent(version.status)
            )
            // An empty storeUrl is replaced by a fixed store page address, so the button always
            // opens a link before the activity closes.
            val storeUrl = version.storeUrl
            openStoreUrl(if (storeUrl.isEmpty()) "https://play.google.com/store/apps/details?id=com.example.passenger" else storeUrl)
            activity?.finish()
        }
        requireView().findViewById<Button>(ViewIds.update_check_text_button_skip).setThrottledClickListener {
            analyticsService.get().setUserProperty(UpdateEvents.factory.updateLaterEvent())
            requireActivity().finish()
        }
    }

    private fun openStoreUrl(storeUrl: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        startActivity(browserIntent)
    }
    //endregion

    companion object {
        fun newInstance(version: CheckVersion): UpdateFragment {
            return UpdateFragment().also {
                // A fresh fragment may have no arguments yet, so a bundle is created before the
                // version is stored.
                if (it.arguments == null) it.arguments = Bundle()
                it.arguments?.putParcelable(
                    "${CheckVersion::class.java.name}",
                    version
                )
            }
        }
    }
}
