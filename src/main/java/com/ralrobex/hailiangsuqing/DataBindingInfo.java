/*
 * Empty marker class that carries the BindingBuildInfo annotation for data binding.
 */
package com.ralrobex.hailiangsuqing;

import android.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
