/*
 * Success listener for a Play services Task without a result that ignores the success callback
 * entirely.
 */
package com.gartara.presentation.ui.main.contents.myaccount.personaldetails.verifybottomdialog

import com.google.android.gms.tasks.OnSuccessListener

internal object NoOpSuccessListener : OnSuccessListener<Void?> {
    override fun onSuccess(o: Void?) {
        // do nothing
    }
}
