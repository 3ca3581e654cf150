/*
 * Keeps a process-wide static queue of parameter maps, and drains it by polling each map and
 * passing it to the inherited send.
 */
package com.base.statistic.stats_own;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QueueStatistic extends AbstractStatistic {

    public static ConcurrentLinkedQueue<Map> mLinkedQueue = new ConcurrentLinkedQueue<Map>();

    /**
     * Polls only as many entries as were present when draining began, so maps added during the
     * loop wait for the next call.
     */
    public void  sendQueueStatistic() {
        if (!mLinkedQueue.isEmpty()) {
            // take the size once, since polling shrinks the queue
            int size = mLinkedQueue.size();
            for (int i = 0; i < size; i++) {
                send(mLinkedQueue.poll());
            }
        }

    }

}
