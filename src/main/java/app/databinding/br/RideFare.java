package app.databinding.br;

/**
 * The raw Lottie animations the country onboarding dialog plays (news2.UserOnBoardingUI):
 * forward for Nigeria, backward for Uganda.
 */
public final class RideFare {
  public static final int forwardAnimation = app.R.raw.boda_animation;

  public static final int backwardAnimation = app.R.raw.car_animation;

  private RideFare() {
  }
}
