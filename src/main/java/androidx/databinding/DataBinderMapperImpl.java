/*
 * The app's entry mapper, which the data binding compiler generates into the app module and the
 * first commit lacks; written by hand for the stand-in data binding runtime (stubs/databinding),
 * whose DataBindingUtil loads it by name. It adds the app module's mapper, which lists the mappers
 * of every other module (com.gartara.app.DataBinderMapperImpl.collectDependencies).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartara.app.DataBinderMapperImpl());
  }
}
