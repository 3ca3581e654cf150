// Stand-in for the TT downloader's com.ss.android.socialbase.downloader.network.NetworkQuality: the
// bands a measured speed falls in.
package com.ss.android.socialbase.downloader.network;

public enum NetworkQuality {
    UNKNOWN,
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT
}
