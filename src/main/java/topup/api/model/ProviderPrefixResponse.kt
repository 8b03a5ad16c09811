package topup.api.model

import topup2.MnoProvider
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields may be null when they are missing from the response.
 */
class ProviderPrefixResponse  {

    @c_2("prefix")
    private var prefix: String? = null

    @c_2("provider")
    private var provider: String? = null

    fun toProviderPrefix(): MnoProvider {
        return MnoProvider(prefix, provider)
    }
}
