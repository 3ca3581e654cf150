/*
 * Single-method contract: onBind finds a holder's child views within a root View.
 */
package com.ralrobex.layoutmodule.viewholder;

import android.view.View;

public interface ViewHolder
{
    void onBind(View view);
}
