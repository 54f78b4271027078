package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name: it serves the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltania.parallax.freewallpaper.DataBinderMapperImpl());
  }
}
