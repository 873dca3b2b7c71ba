/*
 * Holds one state of a load as a mutable record: a State value, an optional user-facing message
 * and the payload. The fluent methods change this same instance and return it, so they can be
 * chained or passed straight on; each sets the state but only some of the other fields, leaving
 * the rest from earlier calls.
 */
package com.norrilia.yongma.common.base;

public class ViewModelData<T> {
    private State state;
    private String message;
    private T data;

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ViewModelData success(T data, String message) {
        this.state = State.SUCCESS;
        this.message = message;
        this.data = data;
        return this;
    }

    /**
     * Leaves message as it was, e.g. after loading() a following success(data) still carries
     * "加载中...".
     */
    public ViewModelData success(T data) {
        this.state = State.SUCCESS;
        this.data = data;
        return this;
    }

    public ViewModelData loading() {
        this.state = State.LOADING;
        this.message = "加载中...";
        return this;
    }

    public ViewModelData loading(String message) {
        this.state = State.LOADING;
        this.message = message;
        return this;
    }

    public ViewModelData error(String message) {
        this.state = State.ERROR;
        this.message = message;
        return this;
    }

    /**
     * Keeps both the previous message and data.
     */
    public ViewModelData timeout() {
        this.state = State.TIMEOUT;
        return this;
    }

    public ViewModelData noNetwork(String msg) {
        this.state = State.NO_NETWORK;
        this.message = msg;
        return this;
    }

    public ViewModelData noNetwork() {
        this.state = State.NO_NETWORK;
        this.message = "网络连接异常,请检查你的网络";
        return this;
    }


    /**
     * Stores the given data but marks the state EMPTY; the message is left from earlier calls.
     */
    public ViewModelData empty(T data) {
        this.data = data;
        this.state = State.EMPTY;
        return this;
    }

    public enum State {
        LOADING,
        SUCCESS,
        EMPTY,
        ERROR,
        TIMEOUT,
        NO_NETWORK
    }
}
