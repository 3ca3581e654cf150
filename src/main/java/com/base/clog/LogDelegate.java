package com.base.clog;

/**
 * Log back end used by Logger. init receives the config once. Every level has a tag-less form and
 * a tagged form, and e also takes a Throwable.
 */
public interface LogDelegate {
    /**
     * 初始化.
     *
     * @param config Logger.Config
     */
    void init(Logger.Config config);

    /**
     * 写入i日志.
     *
     * @param msg 日志内容
     */
    void i(String msg);

    /**
     * 写入i日志.
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void i(String tag, String msg);

    /**
     * 写入d日志.
     *
     * @param msg 日志内容
     */
    void d(String msg);

    /**
     * 写入d日志.
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void d(String tag, String msg);

    /**
     * 写入w日志.
     *
     * @param msg 日志内容
     */
    void w(String msg);

    /**
     * 写入w日志.
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void w(String tag, String msg);

    /**
     * 写入e日志.
     *
     * @param msg 日志内容
     */
    void e(String msg);

    /**
     * 写入e日志.
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void e(String tag, String msg);

    /**
     * 写入e日志.
     *
     * @param tag 日志标签
     * @param tr  异常内容
     * @param msg 日志内容
     */
    void e(String tag, String msg, Throwable tr);

}
