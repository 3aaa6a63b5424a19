// Stand-in for the data-binding mapper of the COUI emptyview library (not served here): no layout of its is bound here.
package com.support.emptyview;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
