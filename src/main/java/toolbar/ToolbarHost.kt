/*
 * Contract for anything that exposes a Toolbar and an action Button.
 */
package toolbar

import android.widget.Button
import androidx.appcompat.widget.Toolbar

interface ToolbarHost {
  val toolbar: Toolbar
  val actionButton: Button
}
