/*
 * Input stream with no data: every read reports end of stream immediately.
 */
package com.ralrobex.cleanmodule.presenter.utils;

import java.io.InputStream;

public class CISUtils extends InputStream {

    public static final CISUtils CLOSED_INPUT_STREAM = new CISUtils();

    @Override
    public int read() {
        return -1;
    }

}
