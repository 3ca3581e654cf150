/*
 * Gson target for the download JSON string; field names match its keys.
 */
package com.ad.destruct.tt;

import java.io.Serializable;

public class TtDownloadData implements Serializable {
    public String app_name;
    public String app_version;
    public String developer_name;
    public String package_name;
}
