/*
 * Enumerates four load outcomes: success, no data, error, or still loading.
 */
package com.gartara.presentation.ui.customview

enum class LoadState {
    Success,
    NoData,
    Error,

    Loading
}
