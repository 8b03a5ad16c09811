/*
 * Holds view identifiers: one literal constant and three aliases that copy their values from
 * app.R.id.
 */
package app.databinding.br;

public final class ViewIds {
  public static final int viewId = 2131296256;
  public static final int descriptionText = app.R.id.descriptionText;
  public static final int timeText = app.R.id.timeText;
  public static final int titleText = app.R.id.titleText;
}
