package app.databinding.br;

public final class AttrTriple {
  /**
   * Each name carries its own value in hex. For example, 0x7f04006a equals 2130968682.
   */
  public static final int attr7f04006a = 2130968682;

  public static final int attr7f04016a = 2130968938;

  public static final int attr7f040410 = 2130969616;

  // Theme colour attributes by the names the code uses (AgentTopUpGuideFragment's numbered circles).
  public static final int attrIdFirst = app.R.attr.colorPrimary;

  public static final int attrIdSecond = app.R.attr.colorOnPrimary;
}
