package com.gartara.kyc.core.presentation.listeners

/** Told which item of a list the user tapped. */
interface ItemClickListener<T> {
    fun onClick(item: T)
}
