/*
 * Dagger module whose ContributesAndroidInjector methods generate an injector subcomponent for
 * each of its two activities, so each can be member-injected.
 */
package com.gartara.buydata.presentation

import com.gartara.buydata.presentation.details.BillDetailsActivity
import com.gartara.buydata.presentation.entry.BuyDataActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityModule {
    @ContributesAndroidInjector
    fun details(): BillDetailsActivity

    @ContributesAndroidInjector
    fun entry(): BuyDataActivity
}
