package res;

/**
 * String ids the title card binding (app.binding3.TitleCardBindingImpl) formats its three lines
 * with.
 */
public final class StringResources {
  public static final int title_card_first_line = app.R.string.title_card_first_line;

  public static final int title_card_second_line = app.R.string.title_card_second_line;

  public static final int title_card_third_line = app.R.string.title_card_third_line;

  private StringResources() {
  }
}
