// Stand-in for the data-binding mapper of the COUI card library (not served here): no layout of its is bound here.
package com.support.card;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
