package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.R
import app.databinding2.InnerInfoBinding
import app.inject.fragments.ComponentData

/**
 * Binding of layout fragment_ride_show_safe_boda_available (RidePairGartaRaAvailableFragment): the
 * sheet's container, its title, the back button and the action bar that holds one button per
 * ComponentData added to it. It declares no variables.
 */
class SelectedSummaryState private constructor(
    root: View,
    @JvmField val container: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val backButton: BackButton,
    @JvmField val actionBar: ActionBar
) : ViewDataBinding(null, root, 0) {

    /** The back button; hidden until the screen shows it. */
    class BackButton(@JvmField val view: ImageView)

    /** A row of buttons: each added ComponentData gets a gartara_new_button showing it. */
    class ActionBar(@JvmField val layout: LinearLayout) {
        fun add(data: ComponentData) {
            InnerInfoBinding.inflate(LayoutInflater.from(layout.context), layout, true).setData(data)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SelectedSummaryState {
            val view = inflater.inflate(R.layout.fragment_ride_show_safe_boda_available, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SelectedSummaryState = SelectedSummaryState(
            view,
            view.findViewById(R.id.container),
            view.findViewById(R.id.title),
            BackButton(view.findViewById(R.id.backButton)),
            ActionBar(view.findViewById(R.id.actionBar))
        )
    }
}
