/*
 * Declares one top-level string constant, "employee_central", outside any class.
 */
package com.gartara.data.entity.wallet.response

const val EMPLOYEE_CENTRAL_RELATIONSHIP = "employee_central"
