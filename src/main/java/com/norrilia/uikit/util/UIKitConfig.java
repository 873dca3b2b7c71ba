/*
 * Keeps a process-wide registry of state-layout settings keyed by state name, with empty, error
 * and no-network entries created when the class loads. The static setters look up an entry and
 * store a drawable resource id in it, while getStateConfig returns the entry stored under a name.
 */
package com.norrilia.uikit.util;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UIKitConfig {

    /**
     * Public and mutable, so any caller can add or replace entries that the setters and getter
     * later cast.
     */
    public static Map<String, Platform> configs = new HashMap<>();

    public static final String STATE_ERROR = "STATE_ERROR";
    public static final String STATE_EMPTY = "STATE_EMPTY";
    public static final String STATE_NOT_NETWORK = "STATE_NOT_NETWORK";

    static {
        configs.put(STATE_EMPTY, new StateLayoutConfig(STATE_EMPTY));
        configs.put(STATE_ERROR, new StateLayoutConfig(STATE_ERROR));
        configs.put(STATE_NOT_NETWORK, new StateLayoutConfig(STATE_NOT_NETWORK));
    }


    public static void setEmptyStateImg(@DrawableRes int resId) {
        // The cast relies on the static block having stored a StateLayoutConfig under this key.
        StateLayoutConfig config = (StateLayoutConfig) configs.get(STATE_EMPTY);
        config.setResId(resId);
    }

    public static void setErrorStateImg(@DrawableRes int resId) {
        StateLayoutConfig config = (StateLayoutConfig) configs.get(STATE_ERROR);
        config.setResId(resId);
    }

    public static void setNotNetworkStateImg(@DrawableRes int resId) {
        StateLayoutConfig config = (StateLayoutConfig) configs.get(STATE_NOT_NETWORK);
        config.setResId(resId);
    }

    public static StateLayoutConfig getStateConfig(String stateName) {

        // An unknown state name yields null.
        return (StateLayoutConfig) configs.get(stateName);
    }


    public interface Platform {

        public String getName();

        public boolean isConfigured();
    }


    public static class StateLayoutConfig implements Platform {

        private String state;
        @DrawableRes
        public int resId;


        public void setResId(int resId) {
            this.resId = resId;
        }

        public StateLayoutConfig(String state) {
            this.state = state;
        }

        @Override
        public String getName() {
            return state;
        }

        @Override
        public boolean isConfigured() {
            // For example, STATE_ERROR reports false while resId keeps its default of 0, and true
            // after setErrorStateImg stores a non-zero id.
            return !TextUtils.isEmpty(state) && resId != 0;
        }
    }
}
