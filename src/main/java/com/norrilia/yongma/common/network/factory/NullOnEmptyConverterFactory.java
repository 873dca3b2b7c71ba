/*
 * Wraps whichever response-body converter Retrofit would pick next, so that a missing or
 * zero-length body converts to null instead of reaching that converter. Every other body is passed
 * on to the wrapped converter unchanged.
 */
package com.norrilia.yongma.common.network.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Each lookup is handed its own NullConverter wrapping the delegate for that lookup, so
        // converters handed out earlier keep converting with their own delegate.
        return new NullConverter(delegate);
    }

    /**
     * 重写其中判断，如果统一对返回body为空进行处理，那么在最外层处理，如果你要重载其他判断，那么就要多重载几次
     */
    class NullConverter implements Converter<ResponseBody, Object> {
        private Converter<ResponseBody, ?> delagate;

        public NullConverter(Converter<ResponseBody, ?> delagate) {
            this.delagate = delagate;
        }

        public Converter<ResponseBody, ?> getDelagate() {
            return delagate;
        }

        @Override
        public Object convert(ResponseBody body) throws IOException {
            // contentLength() is -1 when the length is unknown, so such bodies still go to the
            // delegate, and only a declared length of 0 yields null. A null delegate also yields
            // null.
            return null == body || 0 == body.contentLength() || null == delagate ? null : delagate.convert(body);
        }
    }

}
