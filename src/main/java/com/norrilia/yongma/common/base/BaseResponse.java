/*
 * Generic response envelope holding an integer result code, a description text and a typed
 * payload.
 */
package com.norrilia.yongma.common.base;

public class BaseResponse<T> {
    //结果码
    public int result;
    //结果消息
    public String desc;
    //数据
    public T data;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "result='" + result + '\'' +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }
}
