// Stand-in for the data-binding mapper of the COUI privacypolicy library (not served here): no layout of its is bound here.
package com.support.privacypolicy;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
