/*
 * Pairs a name with a rule string. TaskStepInfoV3 keeps a list of these as its report rules.
 */
package com.ad.model.bean.ad;

public class MatchRule {

    String name;
    String rule;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
