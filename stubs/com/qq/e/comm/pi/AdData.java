// Stand-in for GDT's com.qq.e.comm.pi.AdData: the data bound to a template ad view.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();
}
