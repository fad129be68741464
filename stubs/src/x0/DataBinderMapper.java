/*
 * STUB: replacement for androidx.databinding:databinding-runtime's DataBinderMapper (not served by any
 * registry), under the obfuscated name the app uses. The app binds no layouts through data binding; only
 * the member it overrides is here.
 */
package x0;

import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return new java.util.ArrayList<>();
    }
}
