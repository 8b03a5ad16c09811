/*
 * Declares the dagger.android injector for FoodPromotionDetailFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.food.fragments.promotiondetail.FoodPromotionDetailFragment;

public interface FoodPromotionDetailFragmentSubcomponent extends AndroidInjector<FoodPromotionDetailFragment> {
    public interface Factory extends AndroidInjector.Factory<FoodPromotionDetailFragment> {

    }
}
