/*
 * Classifies network throughput into NetworkQuality levels from speed samples and notifies the
 * listeners in its list when the level changes. updateSpeed turns each byte count and elapsed
 * value into a speed and feeds it to a SpeedSmoother. It then runs a small state machine: a
 * differing level becomes a candidate, and the stored level switches only after the candidate
 * persists for several samples and shouldSwitchLevel finds the smoothed speed well outside the
 * current band. A holder class provides the single instance.
 */
package com.ss.android.socialbase.downloader.network;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkQualityMonitor {
    private static final String TAG = "k";
    /**
     * The level being confirmed while switching is true; null until the first differing sample.
     */
    private AtomicReference<NetworkQuality> candidateLevel;
    /**
     * Samples counted since the candidate was chosen. It starts at 0 and is reset to 1 after each
     * switch or abandoned candidate.
     */
    private int candidateCount;
    private final SpeedSmoother speedSmoother = new SpeedSmoother(0.05d);
    private volatile boolean switching = false;
    private final AtomicReference<NetworkQuality> currentLevel = new AtomicReference<>(NetworkQuality.UNKNOWN);
    private final ArrayList<NetworkQualityListener> listeners = new ArrayList<>();

    public interface NetworkQualityListener {
        void onLevelChanged(NetworkQuality networkQuality);
    }

    private NetworkQualityMonitor() {
    }

    public static NetworkQualityMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call.
     */
    static class InstanceHolder {
        public static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();
    }

    public void updateSpeed(long bytes, long elapsed) {
        synchronized (this) {
            double byteCount = bytes;
            Double.isNaN(byteCount);
            double time = elapsed;
            Double.isNaN(time);
            // Example: 100000 bytes over 1000 gives 100000 / 1000 * 8 = 800.0.
            double speed = ((byteCount * 1.0d) / time) * 8.0d;
            // Samples with zero elapsed or a speed below 3 are dropped before they reach the
            // smoother.
            if (elapsed == 0 || speed < 3.0d) {
                return;
            }
            try {
                this.speedSmoother.addSample(speed);
                // This local shadows the field: it is the level the smoothed speed implies now,
                // while this.currentLevel is the level last committed.
                NetworkQuality currentLevel = getCurrentLevel();
                if (!this.switching) {
                    if (this.currentLevel.get() != currentLevel) {
                        this.switching = true;
                        this.candidateLevel = new AtomicReference<>(currentLevel);
                    }
                } else {
                    // Trace: the first candidate starts from 0, so the fifth following sample
                    // reaches 5; after a reset to 1, four are enough. A sample whose level differs
                    // from the candidate abandons it, and the next sample can pick a new one.
                    this.candidateCount++;
                    if (currentLevel != this.candidateLevel.get()) {
                        this.switching = false;
                        this.candidateCount = 1;
                    }
                    // If the count is reached but shouldSwitchLevel refuses, switching stays true
                    // and every further matching sample checks again.
                    if (this.candidateCount >= 5.0d && shouldSwitchLevel()) {
                        this.switching = false;
                        this.candidateCount = 1;
                        this.currentLevel.set(this.candidateLevel.get());
                        notifyListeners();
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    // Only switch once the smoothed speed has clearly left the current level's band.
    private boolean shouldSwitchLevel() {
        if (this.speedSmoother == null) {
            return false;
        }
        try {
            // These defaults give MODERATE its upper edge of 550 and EXCELLENT its lower edge of
            // 2000. UNKNOWN takes the default branch and always allows a switch.
            double lower = 2000.0d;
            double upper = 550.0d;
            switch (this.currentLevel.get()) {
                case POOR:
                    lower = 0.0d;
                    upper = 150.0d;
                    break;
                case MODERATE:
                    lower = 150.0d;
                    break;
                case GOOD:
                    lower = 550.0d;
                    upper = 2000.0d;
                    break;
                case EXCELLENT:
                    upper = Float.MAX_VALUE;
                    break;
                default:
                    return true;
            }
            double smoothedSpeed = this.speedSmoother.getSmoothedSpeed();
            // Leaving the band upward needs 25% more than the upper edge, and downward needs 20%
            // less than the lower edge. Example for GOOD: 2400 stays and 2600 switches; 450 stays
            // and 430 switches.
            if (smoothedSpeed > upper) {
                if (smoothedSpeed > upper * 1.25d) {
                    return true;
                }
            } else if (smoothedSpeed < lower * 0.8d) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized NetworkQuality getCurrentLevel() {
        if (this.speedSmoother == null) {
            return NetworkQuality.UNKNOWN;
        }
        try {
            return levelFromSpeed(this.speedSmoother.getSmoothedSpeed());
        } catch (Throwable e) {
            e.printStackTrace();
            return NetworkQuality.UNKNOWN;
        }
    }

    private NetworkQuality levelFromSpeed(double speed) {
        // Lower edges are inclusive: exactly 150 is MODERATE and exactly 2000 is EXCELLENT; 800 is
        // GOOD.
        return speed < 0.0d ? NetworkQuality.UNKNOWN : speed < 150.0d ? NetworkQuality.POOR : speed < 550.0d ? NetworkQuality.MODERATE : speed < 2000.0d ? NetworkQuality.GOOD : NetworkQuality.EXCELLENT;
    }

    private void notifyListeners() {
        try {
            // A listener that throws ends the loop, so the remaining listeners miss this change.
            int size = this.listeners.size();
            for (int i = 0; i < size; i++) {
                this.listeners.get(i).onLevelChanged(this.currentLevel.get());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
