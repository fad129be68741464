/*
 * STUB: replacement for databinding-runtime's generated base-adapters mapper (library not served by any
 * registry): a mapper with no layouts and no dependencies.
 */
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends x0.DataBinderMapper {
}
