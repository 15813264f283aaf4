// Stand-in for ShareSDK's Platform; no social app can be reached here, so share() answers as the
// service does when the platform's client app is not installed: onError, on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    /** What share() answers; only a test's own call to setTestOutcome chooses other than ERROR. */
    public enum Outcome { ERROR, COMPLETE, CANCEL }

    private static final int ACTION_SHARE = 9;
    private static Outcome testOutcome = Outcome.ERROR;
    private PlatformActionListener listener;

    public static void setTestOutcome(Outcome outcome) {
        testOutcome = outcome;
    }

    public abstract String getName();

    /** The error reported when this platform's client app is missing. */
    protected Throwable clientNotInstalled() {
        return new Throwable(getName() + " client app is not installed");
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final Outcome outcome = testOutcome;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (outcome == Outcome.COMPLETE) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                } else if (outcome == Outcome.CANCEL) {
                    listener.onCancel(Platform.this, ACTION_SHARE);
                } else {
                    listener.onError(Platform.this, ACTION_SHARE, clientNotInstalled());
                }
            }
        });
    }

    public static class ShareParams {

        String title, text, url, imageUrl, titleUrl, siteUrl;
        int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
