/*
 * Row holders extend this and bind any ViewState, whatever their type parameter.
 */
package items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.ViewState

abstract class BaseItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: ViewState)
}
