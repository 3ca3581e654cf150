package com.ralrobex.model;

/**
 * One joke of the joke service: {"content": "..."}.
 */
public class SmileData {

    private String content;

    public String getContent() {
        return content;
    }
}
