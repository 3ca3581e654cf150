package com.base.statistic.stats_own;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids of requests already sent in this process, so each is sent only once.
 */
public class HttpCacheUtil {

    private static final Set<String> sentIds = Collections.synchronizedSet(new HashSet<String>());

    public static boolean isCached(String id) {
        return sentIds.contains(id);
    }

    public static void markCached(String id) {
        sentIds.add(id);
    }
}
