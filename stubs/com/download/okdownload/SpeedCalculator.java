// Stand-in for the maker's unserved download library (com.download.okdownload): the average speed
// of a download.
package com.download.okdownload;

public class SpeedCalculator {
    private final long bytes;
    private final long elapsedMs;

    public SpeedCalculator(long bytes, long elapsedMs) {
        this.bytes = bytes;
        this.elapsedMs = elapsedMs;
    }

    /**
     * Bytes per second; 0 when no time has passed.
     */
    public long getBytesPerSecond() {
        return elapsedMs <= 0 ? 0 : bytes * 1000 / elapsedMs;
    }
}
