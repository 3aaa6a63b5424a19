// Stand-in for the data-binding mapper of the COUI component library (not served here): no layout of its is bound here.
package com.support.component;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
