/*
 * Supplies PhoneDisabledProvider entries, each a provider name with a regex.
 */
package com.gartara.buydata_api

import com.gartara.buydata_api.domain.PhoneDisabledProvider

interface MelteFenProviders {

    val disabledProviders : List<PhoneDisabledProvider>

}
