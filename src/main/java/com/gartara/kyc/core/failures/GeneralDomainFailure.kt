/*
 * Failure with neither message nor resource, so its text prints the unknown-error string.
 */
package com.gartara.kyc.core.failures

object GeneralDomainFailure : DomainFailure()
