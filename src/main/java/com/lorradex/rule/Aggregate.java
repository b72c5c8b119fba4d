/*
 * Plain mutable bean: each setter stores its argument as given, with no checks, and only orderAsc,
 * trigger and param can be read back. Unset fields keep Java defaults: null for the strings,
 * trigger and param, 0.0 for quantile, and false for orderAsc.
 */
package com.lorradex.rule;

// One aggregation step of a rule.
public class Aggregate {
    private String function;
    private String functionEL;
    private String as;
    private String filter;
    private String completeEvent;
    private String field;
    private String pattern;
    private double quantile;
    private String orderValue;
    private boolean orderAsc;
    private Trigger trigger;
    private AggregateParam param;

    public void setFunction(String function) {
        this.function = function;
    }

    public void setFunctionEL(String functionEL) {
        this.functionEL = functionEL;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setCompleteEvent(String completeEvent) {
        this.completeEvent = completeEvent;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setQuantile(double quantile) {
        this.quantile = quantile;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public void setOrderAsc(boolean orderAsc) {
        this.orderAsc = orderAsc;
    }

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    public void setParam(AggregateParam param) {
        this.param = param;
    }

    /**
     * False until setOrderAsc(true) is called.
     */
    public boolean isOrderAsc() {
        return orderAsc;
    }

    /**
     * Null when no trigger was set, so callers check before reading its event.
     */
    public Trigger getTrigger() {
        return trigger;
    }

    /**
     * Null until setParam; AggregateParam.isEmpty then tells whether the param carries any bound.
     */
    public AggregateParam getParam() {
        return param;
    }
}
