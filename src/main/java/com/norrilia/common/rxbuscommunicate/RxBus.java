package com.norrilia.common.rxbuscommunicate;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基于Relay的事件总线：按tag注册，post时把内容发给该tag下所有注册者。
 * Keys are the RxConstansts strings.
 */
public class RxBus {

    private static volatile RxBus instance;

    private Map<Object, List<Relay<Object>>> relays = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Each call gets its own relay; it receives what is posted under tag after this call.
     */
    @SuppressWarnings("unchecked")
    public <T> Relay<T> register(Object tag) {
        List<Relay<Object>> list;
        synchronized (relays) {
            list = relays.get(tag);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                relays.put(tag, list);
            }
        }
        Relay<Object> relay = PublishRelay.create().toSerialized();
        list.add(relay);
        return (Relay<T>) (Relay<?>) relay;
    }

    /**
     * Drops every relay registered under tag; later posts under it reach no one.
     */
    public void unregister(Object tag) {
        relays.remove(tag);
    }

    /**
     * The content must be of the type the registrations under tag expect.
     */
    public void post(Object tag, Object content) {
        List<Relay<Object>> list = relays.get(tag);
        if (list != null) {
            for (Relay<Object> relay : list) {
                relay.accept(content);
            }
        }
    }
}
