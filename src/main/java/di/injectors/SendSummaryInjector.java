package di.injectors;

import com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment;

import analytics2.RideAnalyticsReporter;

import dagger.MembersInjector;

/**
 * Sets the presenter field directly, so that field must stay non-private and visible to this
 * package.
 */
public final class SendSummaryInjector implements MembersInjector<SendSummaryFragment> {
    public static void injectRepository(SendSummaryFragment instance, RideAnalyticsReporter repository) {
        instance.presenter = repository;
    }
}
