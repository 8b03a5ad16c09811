package error

import resources.ResourceIds

object DefaultError : MessageException(resId = ResourceIds.defaultError)
