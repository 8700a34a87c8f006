/*
 * Keeps a process-wide list of activities so code can finish one activity, one by index, or all of
 * them at once. The singleton is created lazily without synchronization, so its calls are expected
 * on a single thread. destroy finishes everything and drops both the list and the instance, and
 * the next getInstance call builds a fresh one.
 */
package com.belvoro.xsteacher.base;

import android.app.Activity;

import java.util.ArrayList;

/**
 * description ：自定义activity的栈
 */ 
 public class ScreenManager {
    private ScreenManager(){}

    private static ScreenManager instance;

    public static ScreenManager getInstance(){
       if (instance == null) {
           instance = new ScreenManager();
        }

        return instance;
    }

    private ArrayList<Activity> activityStack = new ArrayList<>();

    public void addActivity(Activity activity){
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Finishes the activity whether or not it was registered, then removes it from the list if
     * present.
     */
    public void removeActivity(Activity activity){
        activity.finish();
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    /**
     * Finishes and removes the entry at position. An index outside 0..size−1 throws
     * IllegalArgumentException, for example position 3 when there are three entries.
     */
    public void remove(int position){
        if (position < 0 || position >= activityStack.size()) {
            throw new IllegalArgumentException("输入的索引值超出activity栈的边界");
        } else if (activityStack.size() == 0) {
            throw new IllegalArgumentException("activity栈为空不能取到有效数据");
        }
        activityStack.get(position).finish();
        activityStack.remove(position);
    }


    /**
     * Finishes the activities in the order they were added, then clears the list in one step
     * instead of removing entries during the loop.
     */
    public void finishAllActivity(){
        if (activityStack.size() != 0) {
            for (Activity activity : activityStack)
                activity.finish();
            activityStack.clear();
        }
    }

    /**
     * A reference obtained before this call keeps a null list, so callers must call getInstance()
     * again afterwards.
     */
    public void destroy(){
       finishAllActivity();
        activityStack = null;
        instance = null;
    }
}
