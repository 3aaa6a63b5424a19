// Stand-in for the data-binding mapper of the COUI autocomplete library (not served here): no layout of its is bound here.
package com.support.autocomplete;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
