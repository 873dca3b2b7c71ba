/*
 * Carries one message string, fixed at construction and never changed.
 */
package com.drabera.event;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
