package com.evlavik.business.config.event;

/**
 * An EventBus message: its type says what happened, obj carries what goes with it.
 */
public class BusinessEvent {
    private final int type;
    private final Object obj;

    public BusinessEvent(int type) {
        this(type, null);
    }

    public BusinessEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }
}
