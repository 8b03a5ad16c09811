/*
 * Returns the Logger that KycModule.provideLogger() produces, through get() or the static
 * provideLogger. The module is asked on every call, and a null result throws a
 * NullPointerException.
 */
package app.di.providers;

import com.gartara.kyc_api.utils.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<Logger> {
    private final KycModule module;

    public LoggerFactory(KycModule module) {
        this.module = module;
    }

    public static LoggerFactory create(KycModule module) {
        return new LoggerFactory(module);
    }

    public static Logger provideLogger(KycModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLogger());
    }

    @Override
    public Logger get() {
        return provideLogger(module);
    }
}
