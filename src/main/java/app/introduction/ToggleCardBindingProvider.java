/*
 * Dagger factory that builds an IntroductionViewModel2 from a Provider of
 * SetIntroductionCompletedUseCase. get resolves the provider and constructs a new view model on
 * every call.
 */
package app.introduction;

import dagger.internal.Factory;
import app.airtime.domain.SetIntroductionCompletedUseCase;
import javax.inject.Provider;

public final class ToggleCardBindingProvider implements Factory<IntroductionViewModel2> {
  private final Provider<SetIntroductionCompletedUseCase> source;

  public ToggleCardBindingProvider(Provider<SetIntroductionCompletedUseCase> source) {
    this.source = source;
  }

  public static ToggleCardBindingProvider create(
      Provider<SetIntroductionCompletedUseCase> source) {
    return new ToggleCardBindingProvider(source);
  }

  /**
   * Static path for callers that already hold the use case and need no Provider.
   */
  public static IntroductionViewModel2 newBinding(SetIntroductionCompletedUseCase source) {
    return new IntroductionViewModel2(source);
  }

  @Override
  public IntroductionViewModel2 get() {
    return newBinding(source.get());
  }
}
