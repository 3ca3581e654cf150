/*
 * Stand-in for the maker's download library (com.download, not served; an OkDownload-style API):
 * the speed record a task's end carries; the code reads none of it.
 */
package com.download.okdownload;

public class SpeedCalculator {
}
