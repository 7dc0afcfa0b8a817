package com.mivorio.dev405493.app416946;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every launch goes through ActivityLifecycleHandler, and prepare is always called before launch.
 */
final public class ActivityLauncher {

    public static void launchIntent(Activity parent, Intent intent) {
        ActivityLifecycleHandler.prepare();
        ActivityLifecycleHandler.launch(parent, new StartActivityRunnable(parent, intent));
    }

    /**
     * Resolves normalizedName against the app package; for example "Foo" in package "a.b" becomes
     * "a.b.Foo". Activity subclasses are started with CLEAR_TOP. Any other class is built with its
     * no-arg constructor, and every declared method named runIntent is invoked with parent. A
     * missing or uncreatable class ends the call silently; className is not used.
     */
    public static void launchActivityByName(Activity parent, String normalizedName, String className) {
        final String fullName = parent.getPackageName() + '.' + normalizedName;
        try {
            final Class<?> clazz = Class.forName(fullName);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(parent, clazz);
                // If the activity is already in the task, the activities above it are finished
                // instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLifecycleHandler.prepare();
                ActivityLifecycleHandler.launch(parent, new StartActivityRunnable(parent, intent));
            } else {
                final Object obj = clazz.newInstance();
                final Method[] pMethods = clazz.getDeclaredMethods();
                for (Method pMethod : pMethods) {
                    if (pMethod.getName().equals("runIntent")) {
                        try {
                            // An exception thrown inside runIntent is ignored and the loop goes
                            // on. An IllegalAccessException instead ends the whole call.
                            pMethod.invoke(obj, parent);
                        } catch (InvocationTargetException e) {
                            // pass
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            //
        } catch (InstantiationException e) {
            //
        } catch (IllegalAccessException e) {
            //
        }
    }
}
