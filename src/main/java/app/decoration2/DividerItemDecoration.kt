package app.decoration2

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration as ListDivider

/**
 * Divider between the rows of a vertical list.
 */
class DividerItemDecoration(context: Context) : ListDivider(context, VERTICAL)
