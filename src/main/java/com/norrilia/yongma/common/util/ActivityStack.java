/*
 * Tracks open BaseActivity screens in one static, lazily created stack that every caller of
 * getInstance shares. Screens are pushed as they come up and popped as they go, so the last
 * element is the newest. The finish methods walk the stack from oldest to newest, call finish() on
 * each match and drop it from the stack. popActivity only forgets an entry, while the finish and
 * popAll methods both close and forget.
 */
package com.norrilia.yongma.common.util;

import android.app.Activity;

import com.norrilia.yongma.common.base.BaseActivity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    /**
     * Static and created on the first push, so it stays null until pushActivity runs; every method
     * checks for null before using it.
     */
    public static Stack<BaseActivity> stack;
    private static ActivityStack instance;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(BaseActivity activity) {
        if (stack == null) {
            stack = new Stack<BaseActivity>();
        }
        stack.add(activity);
    }

    /**
     * Removes the entry without calling finish(); a null argument or an activity that was never
     * pushed is ignored.
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            if (stack != null) {
                if (stack.contains(activity)) {
                    stack.remove(activity);
                }
            }
        }

    }

    /**
     * Returns the most recently pushed activity still on the stack, or null when none are tracked.
     */
    public BaseActivity currentActivity() {
        if (stack != null && stack.size() > 0) {
            return stack.lastElement();
        }
        return null;
    }

    /**
     * The class match is exact, so subclasses of cls are finished too, and every instance of cls
     * is kept. Removal goes through the iterator, which lets entries be dropped mid-walk without a
     * ConcurrentModificationException.
     */
    public void popAllActivityExceptOne(Class cls) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                if (activity != null) {
                    if (!activity.getClass().equals(cls)) {
                        activity.finish();
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Works like the Class overload but compares the fully qualified name, package included, as
     * getClass().getName() gives it, not the simple class name.
     */
    public void popAllActivityExceptOne(String clsName) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                if (activity != null) {
                    if (!activity.getClass().getName().equals(clsName)) {
                        activity.finish();
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void finishAllActivity() {
        if (stack != null && stack.size() > 0) {
            for (BaseActivity activity : stack) {
                activity.finish();
            }
            stack.clear();
        }
    }

    /**
     * Finishes only the first match from the bottom, which is the oldest instance, then returns,
     * so later instances of the same class stay open.
     */
    public void finishActivity(Class<?> cls) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                if (activity != null) {
                    if (activity.getClass().equals(cls)) {
                        activity.finish();
                        iterator.remove();
                        return;
                    }
                }
            }
        }
    }

    public void finishActivityByName(String activityName) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> iterator = stack.iterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                if (activity != null) {
                    if (activity.getClass().getName().equals(activityName)) {
                        activity.finish();
                        iterator.remove();
                        return;
                    }
                }
            }
        }
    }

}
