package kyc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.gartara.kyc.core.data.local.DataStoreManagerImpl;
import com.gartara.kyc.data.local.ConfigurationStore;
import com.gartara.kyc.data.repository.ConfigurationRepositoryImpl;
import com.gartara.kyc.domain.usecases.IsKYCFirstTimerUseCase;
import com.gartara.kyc.domain.usecases.SetKYCFirstTimerUseCase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The KYC first-timer rule through its use cases, repository, store and the preference
 * DataStore: a fresh install counts as a first timer (so the introduction is shown), and once
 * set to false it stays false for a new repository over the same store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirstTimerTest {

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    private static ConfigurationRepositoryImpl repository(Context context) {
        return new ConfigurationRepositoryImpl(new ConfigurationStore(new DataStoreManagerImpl(context)));
    }

    @Test
    public void freshInstallIsFirstTimerUntilSetOtherwise() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(first(new IsKYCFirstTimerUseCase(repository(context)).invoke(Unit.INSTANCE)));

        first(new SetKYCFirstTimerUseCase(repository(context)).invoke(new SetKYCFirstTimerUseCase.Parameters(false)));

        assertFalse(first(new IsKYCFirstTimerUseCase(repository(context)).invoke(Unit.INSTANCE)));
    }
}
