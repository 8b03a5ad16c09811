/*
 * Progress states of a send step: not yet run, succeeded or failed.
 */
package com.gartara.domain.entity

enum class SendStepProgressStatus {
    NOT_YET,
    SUCCESS,
    FAILED
}
