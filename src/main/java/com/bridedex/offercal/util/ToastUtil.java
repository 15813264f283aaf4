/*
 * Shows short or long toasts from a string resource id or from plain text, always through App's
 * application context, so callers pass no Context. Toast.makeText needs a thread with a Looper,
 * normally the main thread.
 */
package com.bridedex.offercal.util;

import android.content.Context;
import android.widget.Toast;

import com.bridedex.offercal.App;

public class ToastUtil {
    /**
     * The resource-id form always uses LENGTH_SHORT.
     */
    public static void showToastById(int stringResId) {
        ToastUtil.makeToast(App.getContext(), stringResId, Toast.LENGTH_SHORT);
    }

    private static void makeToast(Context context, int stringResId, int length) {
        Toast.makeText(context, stringResId, length).show();

    }

    private static void makeToastText(Context context, String toastText, int length) {
        Toast.makeText(context, toastText, length).show();

    }

    public static void showToast(String toastText) {
        ToastUtil.makeToastText(App.getContext(), toastText, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String toastText) {
        ToastUtil.makeToastText(App.getContext(), toastText, Toast.LENGTH_LONG);
    }
}
