/*
 * A read-only delegate for a Fragment property typed as a launcher for permission-array requests.
 */
package app.ui.helpers

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionRequestDelegate<out R : ActivityResultLauncher<Array<String>>> : ReadOnlyProperty<Fragment, R> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): R {
        throw NullPointerException();
    }

}
