package error

import android.content.Context
import app.R.string as ResourceIds

interface DisplayMessage {

    class StringMessage(
        private val message: String?,
        private val resId: Int?
    ) : DisplayMessage {
        // A resource id wins over the raw message; with neither, the generic error text is used
        fun resolve(context: Context): String {
            return resId?.let { context.getString(it) } ?: message ?: context.getString(ResourceIds.genericError)
        }
    }

}
