/*
 * Static entry points that turn app events into report objects and send them at once. Each method
 * picks one statistic subclass, fills its Builder from the event key and the optional
 * StatsBuilder, then calls build().sendStatistic(). That call gathers the shared device fields and
 * hands the result to the sending path in AbstractStatistic. No state is kept between calls, and
 * each call creates a fresh statistic object. The shorter overloads forward a null StatsBuilder.
 */
package com.base.statistic.stats_core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.base.statistic.stats_own.AbstractStatistic;
import com.base.statistic.stats_own.ActiveStatistic;
import com.base.statistic.stats_own.AdStatistic;
import com.base.statistic.stats_own.ClickStatistic;
import com.base.statistic.stats_own.ExposureStatistic;
import com.base.statistic.stats_own.PageStatistic;
import com.base.statistic.stats_own.PushStatistic;
import com.base.statistic.stats_own.StateStatistic;
import com.base.statistic.stats_own.StatsBuilder;

public class StatsCore {

    public static void init(Application application,boolean isDebug) {
    }

    /**
     * The activation report has no event fields of its own, so only the common device fields and
     * type "active" are sent.
     */
    public static void activeEvent(){
        new ActiveStatistic.Builder().build().sendStatistic();
    }

    public static void pageEvent(Context context, String key) {
        pageEvent(context,key,null);
    }

    /**
     * The key becomes the page type. With a null statsBuilder, each setter receives "" instead of
     * null. The context argument is not read.
     */
    public static void pageEvent(Context context, String key, StatsBuilder statsBuilder) {
        new PageStatistic.Builder().setPType(key)
                .setNewsId(statsBuilder==null?"":statsBuilder.getId())
                .setRef(statsBuilder==null?"":statsBuilder.getRef())
                .setExt(statsBuilder==null?"":statsBuilder.getExt())
                .setTag(statsBuilder==null?"":statsBuilder.getTag()).build().sendStatistic();
    }

    public static void clickEvent(Context context, String key) {
        clickEvent(context,key,null);
    }

    /**
     * Null handling is the same as in pageEvent. Here the StatsBuilder name goes to content and
     * its url goes to ldp, alongside id, ref, ext and tag.
     */
    public static void clickEvent(Context context, String key, StatsBuilder statsBuilder) {
        new ClickStatistic.Builder().setCType(key)
                .setNewsId(statsBuilder==null?"":statsBuilder.getId())
                .setRef(statsBuilder==null?"":statsBuilder.getRef())
                .setContent(statsBuilder==null?"":statsBuilder.getName())
                .setLdp(statsBuilder==null?"":statsBuilder.getUrl())
                .setExt(statsBuilder==null?"":statsBuilder.getExt())
                .setTag(statsBuilder==null?"":statsBuilder.getTag()).build().sendStatistic();
    }

    public static void exposeEvent(Context context, String key){
        exposeEvent(context,key,null);
    }

    /**
     * Exposure reports take id, name, url and ext from the StatsBuilder, but unlike clickEvent
     * they take no ref or tag.
     */
    public static void exposeEvent(Context context, String key, StatsBuilder statsBuilder){

        new ExposureStatistic.Builder().setEType(key)
                .setNewsId(statsBuilder==null?"":statsBuilder.getId())
                .setContent(statsBuilder==null?"":statsBuilder.getName())
                .setLdp(statsBuilder==null?"":statsBuilder.getUrl())
                .setExt(statsBuilder==null?"":statsBuilder.getExt()).build().sendStatistic();
    }

    public static void stateEvent(Context context, String key){
        stateEvent(context,key,null);
    }

    /**
     * State reports skip id and ref. They take state, tag, tags and clientId from the
     * StatsBuilder, and each defaults to "" when it is null.
     */
    public static void stateEvent(Context context, String key, StatsBuilder statsBuilder){
        new StateStatistic.Builder().setSType(key)
                .setState(statsBuilder==null?"":statsBuilder.getState())
                .setTag(statsBuilder==null?"":statsBuilder.getTag())
                .setTags(statsBuilder==null?"":statsBuilder.getTags())
                .setClientId(statsBuilder==null?"":statsBuilder.getClientId()).build().sendStatistic();
    }

    public static void adClickEvent(Context context, String adPosType, String from) {
        adClickEvent(context,adPosType,from,null);
    }

    /**
     * The three ad methods differ only in the event type given to the AdStatistic builder:
     * adclick, adinview or adstate. adPosType and from pass through unchanged, even when null. Ad
     * id and ad position id come from the StatsBuilder or default to "".
     */
    public static void adClickEvent(Context context, String adPosType, String from, StatsBuilder statsBuilder) {
        new AdStatistic.Builder(AbstractStatistic.TYPE_AD_CLICK)
                .setAdId(statsBuilder==null?"":statsBuilder.getAdId())
                .setAdPosId(statsBuilder==null?"":statsBuilder.getAdPosId())
                .setAdPosType(adPosType)
                .setFrom(from)
                .build().sendStatistic();
    }

    public static void adExposeEvent(Context context, String adPosType, String from) {
        adExposeEvent(context,adPosType,from,null);
    }

    public static void adExposeEvent(Context context, String adPosType, String from, StatsBuilder statsBuilder) {

        new AdStatistic.Builder(AbstractStatistic.TYPE_AD_EXPOSE)
                .setAdId(statsBuilder==null?"":statsBuilder.getAdId())
                .setAdPosId(statsBuilder==null?"":statsBuilder.getAdPosId())
                .setAdPosType(adPosType)
                .setFrom(from)
                .build().sendStatistic();
    }

    public static void adStateEvent(Context context, String adPosType, String from){
        adStateEvent(context,adPosType,from,null);
    }

    public static void adStateEvent(Context context, String adPosType, String from, StatsBuilder statsBuilder){

        new AdStatistic.Builder(AbstractStatistic.TYPE_AD_STATE)
                .setAdId(statsBuilder==null?"":statsBuilder.getAdId())
                .setAdPosId(statsBuilder==null?"":statsBuilder.getAdPosId())
                .setAdPosType(adPosType)
                .setFrom(from)
                .build().sendStatistic();
    }

    /**
     * Reports a push arrival, giving the builder the fixed source string "firebase". The news id
     * is the StatsBuilder id when it is non-empty, otherwise its subTid. For example, id "" with
     * subTid "42" sends "42". With a null StatsBuilder, every field except pushType is "".
     */
    public static void pushArray(Context context, String pushType, StatsBuilder statsBuilder){
        new PushStatistic.Builder(AbstractStatistic.TYPE_PUSH_ARRIVE, "firebase")
                .setPushType(pushType)
                .setClientId(statsBuilder==null?"":statsBuilder.getClientId())
                .setNewsId(statsBuilder==null?"":!TextUtils.isEmpty(statsBuilder.getId())?statsBuilder.getId():statsBuilder.getSubTid())
                .setNewsType(statsBuilder==null?"":statsBuilder.getType())
                .setTitle(statsBuilder==null?"":statsBuilder.getName())
                .setUrl(statsBuilder==null?"":statsBuilder.getUrl()).build().sendStatistic();
    }

    /**
     * Uses the same field mapping and "firebase" source as pushArray and differs only in the
     * pushclick event type.
     */
    public static void pushClick(Context context, String pushType, StatsBuilder statsBuilder){
        new PushStatistic.Builder(AbstractStatistic.TYPE_PUSH_CLICK, "firebase")
                .setPushType(pushType)
                .setClientId(statsBuilder==null?"":statsBuilder.getClientId())
                .setNewsId(statsBuilder==null?"":!TextUtils.isEmpty(statsBuilder.getId())?statsBuilder.getId():statsBuilder.getSubTid())
                .setNewsType(statsBuilder==null?"":statsBuilder.getType())
                .setTitle(statsBuilder==null?"":statsBuilder.getName())
                .setUrl(statsBuilder==null?"":statsBuilder.getUrl()).build().sendStatistic();
    }
}
