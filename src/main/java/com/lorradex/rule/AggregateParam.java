package com.lorradex.rule;

import android.text.TextUtils;

// The start and end bounds an aggregate reads between.
public class AggregateParam {
    private String start;
    private String end;

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    // Empty when neither bound is given.
    public boolean isEmpty() {
        return TextUtils.isEmpty(start) && TextUtils.isEmpty(end);
    }
}
