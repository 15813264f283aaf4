/*
 * Gives SwipeBackActivity its swipe layout and toggles the activity's translucency. attach makes
 * the window background transparent and inflates the layout, registering a listener on it;
 * onPostCreate then attaches the layout to the activity and turns translucency off until a drag
 * starts. The two translucency methods reach hidden Activity methods by reflection and swallow any
 * failure, so where those methods are missing they do nothing.
 */
package com.bridedex.offercal.view.swipeback;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bridedex.offercal.R;

import java.lang.reflect.Method;

/**
 * A private helper for {@link SwipeBackActivity}
 */
public class SwipeBackHelper {

    private Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Find the view by id
     *
     * @param id id of the view
     * @return {@link View}
     */
    public View findViewById(int id) {
        // Returns null until attach has inflated the layout.
        if (swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public void attach() {

        //窗口背景设为透明
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Clearing the decor background too lets the area behind the sliding content show through.
        activity.getWindow().getDecorView().setBackgroundDrawable(null);

        // Inflated with no parent; attachToActivity in onPostCreate puts it into the window later.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.layout_swipeback, null);

        //swipeback layout 监听器
        swipeBackLayout.addSwipeListener(new SwipeBackHelperListener(this));
    }

    public void onPostCreate() {
        // Requires attach first, or the layout is still null here.
        swipeBackLayout.attachToActivity(activity);

        // Starts opaque; translucency is switched on only when an edge drag begins.
        invokeConvertFromTranslucent();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void invokeConvertFromTranslucent() {
        try {
            // getDeclaredMethod finds the method only if Activity declares it; if not, the
            // exception is caught below and nothing happens.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable ignore) {

        }
    }

    public void invokeConvertToTranslucent() {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                // Keeps the last nested class whose name contains this text; if none matches, the
                // method lookup below gets a null type and its failure is caught.
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // The listener argument is passed as null, cast to Object so it is one argument and
            // not the varargs array.
            method.invoke(activity, (Object) null);
        } catch (Throwable ignore) {

        }
    }



}
