/*
 * Stand-in replacement of the data binding runtime (androidx.databinding.DataBindingUtil),
 * written from this project's callers: inflating a binding layout, binding an inflated view (by
 * its root tag or a known layout id) and finding a view's binding, through MergedDataBinderMapper.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final MergedDataBinderMapper sMapper = createMapper();
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  /** The app's generated androidx.databinding.DataBinderMapperImpl if present, else an empty one. */
  private static MergedDataBinderMapper createMapper() {
    try {
      Class<?> generated = Class.forName("androidx.databinding.DataBinderMapperImpl", true,
          DataBindingUtil.class.getClassLoader());
      java.lang.reflect.Constructor<?> constructor = generated.getDeclaredConstructor();
      constructor.setAccessible(true);
      return (MergedDataBinderMapper) constructor.newInstance();
    } catch (ClassNotFoundException e) {
      return new MergedDataBinderMapper();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create androidx.databinding.DataBinderMapperImpl", e);
    }
  }

  /** The component bindings get when none is given; this project never sets one. */
  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (!useChildren) {
      return bind(bindingComponent, view, layoutId);
    }
    int added = parent.getChildCount() - startChildren;
    if (added == 1) {
      return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
    }
    View[] roots = new View[added];
    for (int i = 0; i < added; i++) {
      roots[i] = parent.getChildAt(startChildren + i);
    }
    return bind(bindingComponent, roots, layoutId);
  }

  /** The binding of a view inflated from a binding layout, made on first call. */
  public static <T extends ViewDataBinding> T bind(View root) {
    return bind(root, sDefaultComponent);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root,
      DataBindingComponent bindingComponent) {
    T binding = getBinding(root);
    if (binding != null) {
      return binding;
    }
    Object tagObj = root.getTag();
    if (!(tagObj instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    sMapper.loadAppMapper(root.getContext());
    int layoutId = sMapper.getLayoutId((String) tagObj);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
    }
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
      int layoutId) {
    return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
  }

  /** The binding whose root is view, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) view.getTag(ViewDataBinding.BINDING_TAG_KEY);
  }
}
