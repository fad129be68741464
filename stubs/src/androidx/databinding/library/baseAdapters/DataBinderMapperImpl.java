/*
 * STUB: replacement for databinding-runtime's generated base-adapters mapper (library not served by any
 * registry): a mapper with no layouts and no dependencies.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
