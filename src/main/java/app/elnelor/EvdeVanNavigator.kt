/*
 * Navigation contract: start a flow from a Context, and build a default or reason-specific dialog,
 * either of which may be null.
 */
package app.elnelor

import android.content.Context
import androidx.fragment.app.DialogFragment

interface EvdeVanNavigator {

    fun start(context: Context)

    fun createDefaultDialog(): DialogFragment?

    fun createReasonDialog(reason: String): DialogFragment?

}
