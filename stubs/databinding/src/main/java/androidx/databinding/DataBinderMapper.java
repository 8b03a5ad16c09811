/*
 * Stand-in replacement of the data binding runtime: the base of each module's generated
 * DataBinderMapperImpl, which turns a layout id (or a root tag) into its binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on; none unless a mapper lists them. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
