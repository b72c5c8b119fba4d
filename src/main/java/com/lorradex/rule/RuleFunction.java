/*
 * Mutable bean set field by field; readers get fields, ruleIds and separator, and each of these
 * getters returns the stored object itself, so a list passed to a setter stays shared with the
 * caller. Unset fields are null, and getAds is false.
 */
package com.lorradex.rule;

import java.util.List;

// A function combining the fields or the results of other rules.
public class RuleFunction {
    private String function;
    private String as;
    private List<String> fields;
    private List<String> ruleIds;
    private boolean getAds;
    private String separator;

    public void setFunction(String function) {
        this.function = function;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setRuleIds(List<String> ruleIds) {
        this.ruleIds = ruleIds;
    }

    public void setGetAds(boolean getAds) {
        this.getAds = getAds;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public List<String> getFields() {
        return fields;
    }

    public List<String> getRuleIds() {
        return ruleIds;
    }

    public String getSeparator() {
        return separator;
    }
}
