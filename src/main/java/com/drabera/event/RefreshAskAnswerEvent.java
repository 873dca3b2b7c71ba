/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.drabera.event;

public class RefreshAskAnswerEvent {
}
