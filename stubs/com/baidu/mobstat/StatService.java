/*
 * Stand-in for Baidu Mobile Stat (not served): usage statistics are sent to Baidu's service, which
 * this machine cannot reach; starting it does nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
