/*
 * Tracks activities in the order they were added so they can be looked up, finished together or
 * finished back to a chosen screen, and so the app can end its own process. Callers pair
 * addActivity with removeActivity, or use finishActivity to do both.
 */
package com.welratec.couponcode.util;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    private static class SingletonHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Only calls finish; the entries stay in the list until removeActivity is called for them.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void exitApp() {
        finishAll();
        killProcess();
    }

    private void killProcess() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public Activity findActivityByClassName(String className) {
        for (Activity activity : activities) {
            // Substring match on the fully qualified class name, first hit in insertion order, so
            // "Main" matches com.example.MainActivity.
            if (activity.getClass().getName().indexOf(className) >= 0) {
                return activity;
            }
        }
        return null;
    }

    public Activity findActivityByClass(Class clazz) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        removeActivity(activity);
        activity.finish();
    }

    /**
     * 从栈顶开始关闭Activity，直到遇到参数中的Activity为止
     * @param excludedClasses 遇到即停止关闭的Activity类
     */
    public void finishActivitiesAbove(Class... excludedClasses) {
        List<Activity> activitiesToFinish = new ArrayList<>();
        Activity activity;
        boolean shouldKeep;
        // Walks from the newest entry down and stops at the first kept class: for [Main, List,
        // Detail] with Main excluded it finishes Detail, then List. With no match, or no classes
        // given, every activity is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            shouldKeep = false;
            activity = activities.get(i);
            for (int j = 0; j < excludedClasses.length; j++) {
                if (activity.getClass().equals(excludedClasses[j])) {
                    shouldKeep = true;
                    break;
                }
            }

            if (!shouldKeep) {
                activitiesToFinish.add(activity);
            } else {
                break;
            }

        }

        // Finished in a second pass because finishActivity removes entries, which would shift the
        // indices the first loop reads.
        for (Activity activityToFinish : activitiesToFinish) {
            finishActivity(activityToFinish);
        }
    }


}
