/*
 * Holds one static, shared, mutable list of SmileData for app-wide access.
 */
package com.ralrobex.model;

import java.util.ArrayList;

public class DataConfig
{

    /**
     * 存放表情的集合
     */
    public static ArrayList<SmileData> mSmileData = new ArrayList<>();

}
