package com.lorradex.rule;

// A value a rule outputs, under the name in as.
public class Output {
    private String value;
    private String as;

    public void setValue(String value) {
        this.value = value;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public String getAs() {
        return as;
    }
}
