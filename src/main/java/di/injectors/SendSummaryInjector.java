/*
 * Injects a RideAnalyticsReporter into the presenter field of SendSummaryFragment. injectMembers
 * takes a new value from the provider on each call, and injectRepository lets callers set the
 * field directly.
 */
package di.injectors;

import com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment;

import analytics2.RideAnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendSummaryInjector implements MembersInjector<SendSummaryFragment> {
    private final Provider<RideAnalyticsReporter> repositoryProvider;

    public SendSummaryInjector(Provider<RideAnalyticsReporter> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(SendSummaryFragment instance) {
        injectRepository(instance, repositoryProvider.get());
    }
    public static void injectRepository(SendSummaryFragment instance, RideAnalyticsReporter repository) {
        // Replaces any value already in the field, including one set by an earlier injection.
        instance.presenter = repository;
    }
}
