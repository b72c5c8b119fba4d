package androidx.databinding;

/**
 * The merged mapper the data-binding compiler generates for the app: DataBindingUtil looks up each
 * layout in the app's, uibase's and uibasecsjads' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.fenvoto.sjyouxyjcxyoujains");
        addMapper("com.pelbenor.uibase");
        addMapper("com.pelbenor.uibasecsjads");
    }
}
