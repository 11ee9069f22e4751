/*
 * Registers one generated mapper per module in the constructor, so the merged base class can
 * consult each of them in turn for a layout id or tag.
 */
package androidx.databinding;

/**
 * The app's mapper: the mappers of the modules whose binding layouts are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding constructs it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.weldeza.home.DataBinderMapperImpl());
    addMapper(new com.garrilix.walk.DataBinderMapperImpl());
    addMapper(new com.common.setting.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.garrilix.jxjb.DataBinderMapperImpl());
    addMapper(new com.garrilix.switch_manage.DataBinderMapperImpl());
    addMapper(new com.garrilix.sleep.DataBinderMapperImpl());
    addMapper(new com.common.withdraw.DataBinderMapperImpl());
    addMapper(new com.garrilix.group.DataBinderMapperImpl());
  }
}
