package com.oplus.rom;

import androidx.databinding.BindingBuildInfo;

// Marker class for data binding.
@BindingBuildInfo
public class DataBindingTriggerClass {
}
