/*
 * Keeps a process-wide registry of image settings for the empty, error and no-network page states.
 * A static initializer puts one StateLayoutConfig under each state key. Each setter looks up its
 * entry and stores a drawable id in it. getStateConfig returns the entry for a key, or null for a
 * key that was never registered.
 */
package com.norrilia.uikit.yongma.util;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UIKitConfig {

    public static final String STATE_EMPTY = "STATE_EMPTY";

    public static final String STATE_ERROR = "STATE_ERROR";

    public static final String STATE_NOT_NETWORK = "STATE_NOT_NETWORK";


    public static Map<String, Platform> configs;

    static {
        configs = new HashMap<>();
        configs.put(STATE_EMPTY, new StateLayoutConfig(STATE_EMPTY));
        configs.put(STATE_ERROR, new StateLayoutConfig(STATE_ERROR));
        configs.put(STATE_NOT_NETWORK, new StateLayoutConfig(STATE_NOT_NETWORK));
    }

    public static void setEmptyStateImg(@DrawableRes int emptyResId) {
        // The cast holds only while the map still holds the StateLayoutConfig put in by the static
        // block.
        StateLayoutConfig stateLayoutConfig = (StateLayoutConfig) configs.get(STATE_EMPTY);
        stateLayoutConfig.setResId(emptyResId);
    }

    public static void setErrorStateImg(@DrawableRes int errorResId) {
        StateLayoutConfig stateLayoutConfig = (StateLayoutConfig) configs.get(STATE_ERROR);
        stateLayoutConfig.setResId(errorResId);
    }

    public static void setNotNetworkStateImg(@DrawableRes int notNetworkResId) {
        StateLayoutConfig stateLayoutConfig = (StateLayoutConfig) configs.get(STATE_NOT_NETWORK);
        stateLayoutConfig.setResId(notNetworkResId);
    }


    public static StateLayoutConfig getStateConfig(String state) {
        return (StateLayoutConfig) configs.get(state);
    }


    public interface Platform {
        /**
         * 配置是否修改
         */
        boolean isConfigured();

        String getName();


    }

    public static class StateLayoutConfig implements Platform {
        private String state;
        /**
         * Stays 0 until a setter runs, and isConfigured reads 0 as not configured.
         */
        @DrawableRes
        public int resId;


        public StateLayoutConfig(String state) {
            this.state = state;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        @Override
        public String getName() {
            return this.state;
        }

        @Override
        public boolean isConfigured() {
            // For the three built-in entries the state name is never empty, so the result depends
            // only on whether a non-zero drawable id has been set.
            return !TextUtils.isEmpty(state) && resId != 0;
        }
    }
}
