/*
 * Plain mutable bean for one rule; setters store values as given, without checks. Readers get
 * ruleId, rate, filter, window, aggregates and outputs through getters. Unset fields stay null,
 * with rate at 0 and getAds false.
 */
package com.lorradex.rule;

import java.util.List;

// A telemetry rule: which events it takes, over which window, and what it computes.
public class Rule {
    private String ruleId;
    private boolean getAds;
    private float rate;
    private String filter;
    private String groupBy;
    private TimeWindow window;
    private List<Aggregate> aggregates;
    private List<Aggregate> postAggregates;
    private List<Output> outputs;

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setGetAds(boolean getAds) {
        this.getAds = getAds;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public void setWindow(TimeWindow window) {
        this.window = window;
    }

    /**
     * The caller's list is kept, not copied, so later changes to it show through getAggregates.
     */
    public void setAggregates(List<Aggregate> aggregates) {
        this.aggregates = aggregates;
    }

    public void setPostAggregates(List<Aggregate> postAggregates) {
        this.postAggregates = postAggregates;
    }

    public void setOutputs(List<Output> outputs) {
        this.outputs = outputs;
    }

    public String getRuleId() {
        return ruleId;
    }

    public float getRate() {
        return rate;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Null when no window was set, so callers check before reading its time.
     */
    public TimeWindow getWindow() {
        return window;
    }

    public List<Aggregate> getAggregates() {
        return aggregates;
    }

    public List<Output> getOutputs() {
        return outputs;
    }
}
