/*
 * Bottom sheet whose only behaviour is to dismiss itself when either of its two buttons is tapped.
 * newInstance stores an EvBodaUnavailableAction parcelable under that class's name. onViewCreated
 * refuses to run without it and throws before any listener is attached.
 */
package com.gartara.presentation.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.material.button.MaterialButton
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.cache.di.EvBodaUnavailableAction
import app.helpers.setClickAction
import java.io.IOException
import app.R.id as IdRes
import app.R.layout as ResourceIds

class EvBodaUnavailableFragment: BaseBottomSheetDialogFragment() {


    override val layoutResId = ResourceIds.fragmentEvBodaUnavailable

    override val screenNameForAnalytics: String get() {
            return ""
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle throws IOException. A bundle without the action, or with another
        // parcelable under that key, instead fails at the non-null cast below.
        if (arguments == null) {
            throw IOException("${this::class.java.simpleName} needs a ${EvBodaUnavailableAction::class.java.simpleName} to populate")
        }
        // The action is not used further; this only requires it to be present
        arguments?.getParcelable<Parcelable>(EvBodaUnavailableAction::class.java.name) as EvBodaUnavailableAction
        requireView().findViewById<MaterialButton>(IdRes.closeButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(IdRes.okButton).setClickAction {
            dismiss()
        }

    }

    companion object {
        fun newInstance(evBodaUnavailableAction: EvBodaUnavailableAction): EvBodaUnavailableFragment {
            val fragment = EvBodaUnavailableFragment()
            // A freshly constructed fragment has no arguments, so a Bundle is created before the
            // action is added.
            fragment.arguments ?: run { fragment.arguments = Bundle() }
            fragment.arguments?.let {
                it.putParcelable(EvBodaUnavailableAction::class.java.name, evBodaUnavailableAction)
            }
            return fragment
        }
    }
}
