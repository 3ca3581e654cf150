/*
 * Mutable indexes that ResourceUtil uses to pick array entries.
 */
package com.ralrobex.layoutmodule.utils;

public class RandomConstant {
    public static int RANDOM_NUM = 2;
    public static int RANDOM_NUM_STRING = 2;
}
