package com.obsania.hifzalquran.activity;

import com.obsania.hifzalquran.utlity.EventType;

/**
 * Event message carrying an {@link EventType}.
 */

public class MessageEvent {

    /**
     * Public and settable, so any holder can change the type after the event is created.
     */
    public EventType eventType;

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Creates an event of the given type.
     *
     * @param eventType type of the event
     */
    MessageEvent(EventType eventType) {
        this.eventType = eventType;
    }

}
