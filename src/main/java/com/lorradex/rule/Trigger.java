package com.lorradex.rule;

// The event that makes an aggregate emit.
public class Trigger {
    private String type;
    private String event;

    public void setType(String type) {
        this.type = type;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
