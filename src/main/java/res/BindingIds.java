package res;

/**
 * Layout ids of the core-ui bindings in app.binding3, named after their bindings; each is the
 * layout the android_core_ui mapper builds that binding for.
 */
public final class BindingIds {
  public static final int toggle_card = app.R.layout.boda_balance_view;

  public static final int country_phone_input = app.R.layout.boda_phone_number_edit_text;

  public static final int action_item = app.R.layout.fragment_balance_info_dialog;

  public static final int title_card = app.R.layout.fragment_unavailable_phone_provider;

  private BindingIds() {
  }
}
