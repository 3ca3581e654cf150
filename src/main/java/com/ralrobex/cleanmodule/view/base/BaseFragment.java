package com.ralrobex.cleanmodule.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 清理模块的基础 Fragment：加载 getLayoutInstance() 布局
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutInstance();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutInstance(), container, false);
    }
}
