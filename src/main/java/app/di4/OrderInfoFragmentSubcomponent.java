/*
 * Declares the dagger.android injector for OrderInfoFragment. Its Factory creates one injector for
 * each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment;

public interface OrderInfoFragmentSubcomponent extends AndroidInjector<OrderInfoFragment> {
    public interface Factory extends AndroidInjector.Factory<OrderInfoFragment> {

    }
}
