/*
 * STUB: replacement for androidx.databinding:databinding-runtime's DataBinderMapper (not served by any
 * registry). The app binds no layouts through data binding; only the member it overrides is here.
 */
package androidx.databinding;

import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return new java.util.ArrayList<>();
    }
}
