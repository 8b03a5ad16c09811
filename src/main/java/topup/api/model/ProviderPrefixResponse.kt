/*
 * Gson fills the private prefix and provider fields by reflection. toProviderPrefix copies them,
 * possibly null, into an MnoProvider.
 */
package topup.api.model

import topup2.MnoProvider
import com.google.gson.annotations.SerializedName

class ProviderPrefixResponse  {

    @SerializedName("prefix")
    private var prefix: String? = null

    @SerializedName("provider")
    private var provider: String? = null

    fun toProviderPrefix(): MnoProvider {
        return MnoProvider(prefix, provider)
    }
}
