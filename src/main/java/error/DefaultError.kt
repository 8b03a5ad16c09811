/*
 * Singleton error whose display text is the defaultError string resource.
 */
package error

import app.R.string as ResourceIds

object DefaultError : MessageException(resId = ResourceIds.defaultError)
