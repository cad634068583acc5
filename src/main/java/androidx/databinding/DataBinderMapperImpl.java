package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates. DataBindingUtil creates it in its
 * static initializer; it merges the app module's own mapper (and, through it, its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can create
     * it.
     */
    DataBinderMapperImpl() {
        addMapper(new iptv.smartplayer.onlinetv.DataBinderMapperImpl());
    }
}
