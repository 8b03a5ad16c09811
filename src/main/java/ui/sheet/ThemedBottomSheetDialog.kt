/*
 * Bottom sheet dialog fixed to the BottomSheetDialogTheme style, open for subclassing.
 */
package ui.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ThemedBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
