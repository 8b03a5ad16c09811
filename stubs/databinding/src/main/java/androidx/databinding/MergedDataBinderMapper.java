/*
 * Stand-in replacement of the data binding runtime: the mapper DataBindingUtil asks. It holds the
 * app's mapper and, through collectDependencies, every module mapper it names, each once; a lookup
 * asks them in turn. The app's mapper is androidx.databinding.DataBinderMapperImpl when the app
 * has that class (a subclass of this one adding the app module's mapper, as the data binding
 * compiler makes it), else the class DataBinderMapperImpl in the package of the context a view was
 * inflated with (the manifest package).
 */
package androidx.databinding;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
  private static final String APP_MAPPER_NAME = "DataBinderMapperImpl";

  private final Set<Class<?>> existingMappers = new HashSet<>();
  private final Set<String> loadedPackages = new HashSet<>();
  private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();

  protected synchronized void addMapper(DataBinderMapper mapper) {
    if (!existingMappers.add(mapper.getClass())) {
      return;
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  /** Adds the mapper generated for the context's package, the first time that package is seen. */
  void loadAppMapper(Context context) {
    if (context == null) {
      return;
    }
    String packageName = context.getPackageName();
    synchronized (this) {
      if (packageName == null || !loadedPackages.add(packageName)) {
        return;
      }
    }
    Class<?> mapperClass;
    try {
      mapperClass = Class.forName(packageName + "." + APP_MAPPER_NAME, true,
          MergedDataBinderMapper.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      return;
    }
    try {
      addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + mapperClass.getName(), e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    loadAppMapper(view.getContext());
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views.length > 0) {
      loadAppMapper(views[0].getContext());
    }
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  /** Looks the root tag up; a caller with a view calls loadAppMapper first. */
  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers) {
      int result = mapper.getLayoutId(tag);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers) {
      String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    return null;
  }
}
