// Stand-in for the TT downloader's com.ss.android.socialbase.downloader.network.SpeedSmoother: an
// exponential moving average of speed samples, taken on their logarithms (a geometric mean), with
// the given decay. Until the first sample the smoothed speed is -1.
package com.ss.android.socialbase.downloader.network;

public class SpeedSmoother {
    private final double decay;
    /**
     * Below this many samples each new one is weighted as in a plain running mean, so the first
     * samples are not drowned by the start value.
     */
    private final int cutover;
    private double value = -1;
    private int count;

    public SpeedSmoother(double decay) {
        this.decay = decay;
        this.cutover = decay == 0 ? Integer.MAX_VALUE : (int) Math.ceil(1 / decay);
    }

    public void addSample(double sample) {
        double keep = 1 - decay;
        if (count > cutover) {
            value = Math.exp(keep * Math.log(value) + decay * Math.log(sample));
        } else if (count > 0) {
            double retained = keep * count / (count + 1.0);
            value = Math.exp(retained * Math.log(value) + (1 - retained) * Math.log(sample));
        } else {
            value = sample;
        }
        count++;
    }

    public double getSmoothedSpeed() {
        return value;
    }
}
