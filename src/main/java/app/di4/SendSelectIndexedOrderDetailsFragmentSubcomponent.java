/*
 * Declares the dagger.android injector for SendSelectIndexedOrderDetailsFragment. Its Factory
 * builds one injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.select_indexed_order_details.SendSelectIndexedOrderDetailsFragment;

public interface SendSelectIndexedOrderDetailsFragmentSubcomponent extends AndroidInjector<SendSelectIndexedOrderDetailsFragment> {
    public interface Factory extends AndroidInjector.Factory<SendSelectIndexedOrderDetailsFragment> {

    }
}
