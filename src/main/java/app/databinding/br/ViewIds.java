package app.databinding.br;

public final class ViewIds {
  /**
   * Fixed integer constant. Code reading it depends on this exact value.
   */
  public static final int viewId = 2131296256;
}
