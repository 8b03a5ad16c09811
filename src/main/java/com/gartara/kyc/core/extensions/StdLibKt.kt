package com.gartara.kyc.core.extensions

import android.os.Build

/**
 * Allows statement to be used as expression.
 * Ensure `when` clause is exhaustive.
 *  **/
val <T> T.exhaustive
    get() = this

/***
 * Run action on SDK_INT or above
 * **/
fun runOn(minSdk: Int, action: () -> Unit) {
    if (Build.VERSION.SDK_INT >= minSdk) {
        action.invoke()
    }
}

/**
 * Runs block only when both arguments are non-null, and returns null otherwise.
 */
fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null
