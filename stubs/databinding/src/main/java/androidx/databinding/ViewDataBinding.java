/*
 * Stand-in replacement of the data binding runtime (androidx.databinding.ViewDataBinding),
 * written from this project's generated binding classes: it maps the inflated views into the
 * bindings array (by "layout/..._N" and "binding_N" tags, by id, and included layouts), keeps the
 * LiveData the bindings register observed through the lifecycle owner, and runs pending bindings
 * on the main thread (posted to the main Looper, or at once through executePendingBindings).
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  /**
   * View tag key under which a root view keeps its binding. There is no resource id in this jar,
   * so it uses a package byte (0x7e) that aapt never hands out; View.setTag(int, Object) only
   * rejects framework and package-less keys.
   */
  static final int BINDING_TAG_KEY = 0x7e0d0b01;

  private static final String BINDING_TAG_PREFIX = "binding_";

  private final View mRoot;
  private final DataBindingComponent mBindingComponent;
  private final LiveDataListener[] mLocalFieldObservers;
  private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());
  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!isOwnerStarted()) {
        return; // the OnStartListener runs them
      }
      executePendingBindings();
    }
  };

  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private OnStartListener mOnStartListener;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private boolean mInLiveDataRegisterObserver;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
    mRoot = root;
    mLocalFieldObservers = new LiveDataListener[localFieldCount];
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
    if (component == null) {
      return null;
    }
    if (!(component instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
          + " instance of DataBindingComponent, not " + component.getClass());
    }
    return (DataBindingComponent) component;
  }

  // ---- what each generated binding implements ----

  public abstract boolean setVariable(int variableId, Object value);

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  // ---- root and contained bindings ----

  @Override
  public View getRoot() {
    return mRoot;
  }

  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  /** Makes an included layout's binding rebind through this one. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  // ---- scheduling ----

  /**
   * Asks for executeBindings on the main thread. An included binding asks its container; a
   * binding whose lifecycle owner is not yet started waits for ON_START.
   */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    if (!isOwnerStarted()) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUiThreadHandler.post(mRebindRunnable);
  }

  private boolean isOwnerStarted() {
    LifecycleOwner owner = mLifecycleOwner;
    return owner == null
        || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  /** Runs the pending bindings now, on the calling thread. */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Runs an included binding's pending bindings from inside the container's executeBindings. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  // ---- lifecycle owner and LiveData ----

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mOnStartListener != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new OnStartListener(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (LiveDataListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.setLifecycleOwner(lifecycleOwner);
      }
    }
  }

  /**
   * Observes the LiveData as local field localFieldId (dropping what was observed there before);
   * its later changes reach onFieldChange. Returns whether the registration changed.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    mInLiveDataRegisterObserver = true;
    try {
      LiveDataListener listener = mLocalFieldObservers[localFieldId];
      if (observable == null) {
        if (listener != null && listener.target != null) {
          listener.setTarget(null);
          return true;
        }
        return false;
      }
      if (listener == null) {
        listener = new LiveDataListener(this, localFieldId);
        listener.owner = mLifecycleOwner;
        mLocalFieldObservers[localFieldId] = listener;
      } else if (listener.target == observable) {
        return false;
      }
      listener.setTarget(observable);
      return true;
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    // The value delivered while registering is the one executeBindings reads right after.
    if (mInLiveDataRegisterObserver) {
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  private static final class LiveDataListener implements Observer<Object> {
    private final WeakReference<ViewDataBinding> binding;
    private final int localFieldId;
    LiveData<?> target;
    LifecycleOwner owner;

    LiveDataListener(ViewDataBinding binding, int localFieldId) {
      this.binding = new WeakReference<>(binding);
      this.localFieldId = localFieldId;
    }

    void setTarget(LiveData<?> data) {
      if (target != null) {
        target.removeObserver(this);
      }
      target = data;
      observe();
    }

    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      if (target != null) {
        target.removeObserver(this);
      }
      owner = lifecycleOwner;
      observe();
    }

    @SuppressWarnings("unchecked")
    private void observe() {
      if (target != null && owner != null) {
        ((LiveData<Object>) target).observe(owner, this);
      }
    }

    @Override
    public void onChanged(Object value) {
      ViewDataBinding b = binding.get();
      if (b == null) {
        setTarget(null);
        return;
      }
      b.handleFieldChange(localFieldId, target, 0);
    }
  }

  /** Runs the bindings held back while the owner was not started. */
  private static final class OnStartListener implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> binding;

    OnStartListener(ViewDataBinding binding) {
      this.binding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event != Lifecycle.Event.ON_START) {
        return;
      }
      ViewDataBinding b = binding.get();
      if (b != null) {
        b.executePendingBindings();
      }
    }
  }

  // ---- helpers the generated code calls ----

  public static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed == null ? false : boxed;
  }

  protected static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  protected static long safeUnbox(Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  protected static float safeUnbox(Float boxed) {
    return boxed == null ? 0f : boxed;
  }

  protected static double safeUnbox(Double boxed) {
    return boxed == null ? 0d : boxed;
  }

  protected static short safeUnbox(Short boxed) {
    return boxed == null ? 0 : boxed;
  }

  protected static byte safeUnbox(Byte boxed) {
    return boxed == null ? 0 : boxed;
  }

  protected static char safeUnbox(Character boxed) {
    return boxed == null ? '\u0000' : boxed;
  }

  // ---- inflating and binding ----

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  /**
   * Walks the layout under root and returns its views (and included bindings) by slot: a view
   * tagged "layout/name_N" (the root) or "binding_N" goes to slot N, an untagged view whose id is
   * in viewsWithIds to that slot, and an included layout's root (tagged "layout/name_0") is bound
   * with its own binding, which goes to the slot includes gives for it.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (DataBindingUtil.getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    boolean isForeignLayout = false;
    if (tag != null && tag.startsWith("layout")) {
      if (isRoot) {
        index = trailingNumber(tag);
      } else {
        // The root of a layout included without a binding slot here: its tags are its own.
        isForeignLayout = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      index = parseNumber(tag, BINDING_TAG_PREFIX.length());
    }
    if (index >= 0) {
      if (bindings[index] == null) {
        bindings[index] = view;
      }
    } else if (viewsWithIds != null) {
      int id = view.getId();
      if (id != View.NO_ID) {
        int idIndex = viewsWithIds.get(id, -1);
        if (idIndex >= 0 && bindings[idIndex] == null) {
          bindings[idIndex] = view;
          index = idIndex;
        }
      }
    }
    if (isForeignLayout || !(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    String[] includeNames = null;
    if (includes != null && index >= 0 && index < includes.layouts.length) {
      includeNames = includes.layouts[index];
    }
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (includeNames != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
        continue;
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
      Object[] bindings, IncludedLayouts includes, int parentIndex) {
    Object childTag = child.getTag();
    if (!(childTag instanceof String)) {
      return false;
    }
    String tag = (String) childTag;
    int slash = tag.indexOf('/');
    if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
      return false;
    }
    String name = tag.substring(slash + 1, tag.length() - 2);
    String[] names = includes.layouts[parentIndex];
    for (int k = 0; k < names.length; k++) {
      // A layout included more than once fills its slots in order.
      if (name.equals(names[k]) && bindings[includes.indexes[parentIndex][k]] == null) {
        int slot = includes.indexes[parentIndex][k];
        bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
            includes.layoutIds[parentIndex][k]);
        return true;
      }
    }
    return false;
  }

  private static int trailingNumber(String tag) {
    int underscore = tag.lastIndexOf('_');
    return underscore < 0 ? -1 : parseNumber(tag, underscore + 1);
  }

  private static int parseNumber(String s, int start) {
    if (start >= s.length()) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /** Per binding slot, the layouts included under that view: name, slot of its binding, id. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
