package com.norrilia.common.base;

/**
 * Reply envelope of the chat API: code "0" means success, message explains any other code, and
 * resultData carries the payload.
 */
public class BaseResponse<T> {
    public String code;
    public String message;
    public T resultData;
}
