/*
 * Declares the dagger.android injector for OrdersFragment. Its Factory creates one for each
 * fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment;

public interface OrdersFragmentSubcomponent extends AndroidInjector<OrdersFragment> {
    public interface Factory extends AndroidInjector.Factory<OrdersFragment> {

    }
}
