package com.gartara.presentation.ui.services.food;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void foodOpensOnTheRestaurantList() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The home's Food service starts the activity with this intent.
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class,
                FoodActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment list = null;
        for (int i = 0; i < 100 && (list == null || !list.isResumed()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : food.getSupportFragmentManager().getFragments()) {
                if (f instanceof MerchantListFragment) list = f;
            }
        }
        assertTrue(list != null && list.isResumed());
        assertTrue(!food.isFinishing());
        // The list opens on its restaurants tab, next to the shops one.
        assertTrue(food.findViewById(R.id.cv_restaurants).isShown());
        assertTrue(food.findViewById(R.id.cv_shops).isShown());
    }
}
