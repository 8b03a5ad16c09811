/*
 * Single failure whose display text comes from the no-internet string resource.
 */
package com.gartara.kyc.core.failures

import com.gartara.kyc.R

object NoInternet : DomainFailure(resId = R.string.no_internet)
