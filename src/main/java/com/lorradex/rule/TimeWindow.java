/*
 * Mutable bean: type, time, bucket size and update time are stored as given, each null or 0 until
 * set, and getTime is the only getter.
 */
package com.lorradex.rule;

// The time window a rule aggregates over.
public class TimeWindow {
    private String type;
    private long time;
    private long bucketSize;
    private long updateTime;

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setBucketSize(long bucketSize) {
        this.bucketSize = bucketSize;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getTime() {
        return time;
    }
}
