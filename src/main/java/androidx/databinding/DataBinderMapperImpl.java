package androidx.databinding;

import app.pushups.PushupsDataBinderMapper;

/**
 * The app's mapper registry, which DataBindingUtil loads by this name. Adding the app's mapper
 * also adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new PushupsDataBinderMapper());
    }
}
