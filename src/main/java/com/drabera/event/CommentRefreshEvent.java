/*
 * Has no members; only its class identifies this event.
 */
package com.drabera.event;

public class CommentRefreshEvent {
}
