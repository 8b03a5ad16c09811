/*
 * Contract with a single start call that receives an Android Context.
 */
package meltefen

import android.content.Context

interface MelteFenStarter {
    fun start(context: Context)
}
