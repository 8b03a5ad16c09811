package com.gartara.buydata_api.domain

/*
** Key used for requesting the pin; may be null.
*/
data class BuyDataConfig(val pinRequestKey: String?)
