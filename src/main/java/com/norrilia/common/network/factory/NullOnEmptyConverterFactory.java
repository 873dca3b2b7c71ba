/*
 * Retrofit converter factory that wraps the next response-body converter for the requested type,
 * so that empty bodies become null instead of reaching the delegate. It must be registered before
 * the delegate's factory, because nextResponseBodyConverter searches only the factories after this
 * one.
 */
package com.norrilia.common.network.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解决当服务端返回空数据的时候解析错误
 */

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type,
                annotations);
        // Each lookup gets its own NullConverter wrapping the delegate for the requested type.
        return new NullConverter(delegate);
    }

    class NullConverter implements Converter<ResponseBody, Object> {
        private Converter<ResponseBody, ?> delagate;

        public NullConverter(Converter<ResponseBody, ?> delagate) {
            this.delagate = delagate;
        }

        public Converter<ResponseBody, ?> getDelagate() {
            return delagate;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // A body declaring length 0 yields null. An unknown length (-1) still goes to the
            // delegate, so an empty body of unknown length is not caught here.
            if (null == value || 0 == value.contentLength() || null == delagate) {
                return null;
            }
            return delagate.convert(value);
        }
    }
}
