/*
 * Runs one share at a time through a single shared instance. share records the platform type,
 * tells the listener it started, and then either writes the URL to the clipboard for copy-link or
 * builds ShareSDK parameters from ShareContent and hands them to the platform, which reports back
 * through onComplete, onCancel or onError. The listener and the recorded type are shared state:
 * each outcome reports the last recorded type and then clears the listener, so a caller sets a
 * listener before each share.
 */
package com.bridedex.offercal.view.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import java.util.HashMap;

/**
 * 分享的辅助类。
 * java的单例模式
 */
public class ShareHelper implements PlatformActionListener {

    public static final String TAG = ShareHelper.class.getSimpleName();

    /**
     * 分享到不同平台的标志
     */
    public class PlatformType {

        /**
         * Plain int codes compared by ShareContent and ShareHelper; they are not the ShareSDK
         * platform names, which getPlatformName maps them to.
         */
        public static final int WECHAT_FRIENDS = 0;        // 分享到微信朋友
        public static final int WECHAT_MOMENTS = 1;        // 分享到朋友圈
        public static final int SINA_WEIBO = 2;            // 分享到新浪微博
        public static final int QQ_FRIENDS = 3;            // 分享到QQ
        public static final int QZONE = 4;                 // 分享到Qzone空间
        public static final int COPY_LINK = 5;             //复制链接
    }

    //单例类的实例
    private static final ShareHelper INSTANCE = new ShareHelper();

    //回调监听器
    private ShareListener listener;

    //分享的类型
    private int platformType;



    /**
     *  获取单例
     */
    public static ShareHelper getInstance() {
        // Every caller gets the same object, so the listener and platform type set by one share
        // are the ones seen by the next callback.
        return INSTANCE;
    }


    //根据分享的平台类型获取平台名称
    private static String getPlatformName(int platformType) {
        // COPY_LINK and unknown codes fall through the switch and give this empty string; share
        // never looks up COPY_LINK because it branches off before calling this.
        String platform = "";
        switch(platformType) {
            case PlatformType.WECHAT_FRIENDS:
                platform = Wechat.NAME;
                break;
            case PlatformType.WECHAT_MOMENTS:
                platform = WechatMoments.NAME;
                break;
            case PlatformType.QQ_FRIENDS:
                platform = QQ.NAME;
                break;
            case PlatformType.QZONE:
                platform = QZone.NAME;
                break;
            case PlatformType.SINA_WEIBO:
                platform = SinaWeibo.NAME;
                break;
        }

        return platform;
    }


    //初始化
    private void initSdk(Context context) {

        //设置QQ分享的开发者信息
        HashMap<String, Object> qq = new HashMap<>();
        // Holds the single setting given to both QQ and Qzone below.
        qq.put("ShareByAppClient", "true");

        // Runs from share on every non-copy share, not once at startup.
        ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");

        //QQ和QQ空间使用客户端分享
        ShareSDK.setPlatformDevInfo(QQ.NAME, qq);
        // The same map is reused, so Qzone takes the same client-share setting as QQ.
        ShareSDK.setPlatformDevInfo(QZone.NAME, qq);

    }


    /**
     * 分享方法
     * @param context 执行分享的上下文
     * @param type 分享类型
     * @param content 用户自定义的分享内容
     */
    public void share(Activity context, int type, ShareContent content) {

        //执行分享的类型
        platformType = type;

        //通知分享开始
        if(listener != null)
            listener.onShareStart(platformType);

        //如果点击了Copy，使用Copy方法
        if(platformType == PlatformType.COPY_LINK) {
            // The copy path never initializes or calls the SDK and completes synchronously.
            ClipboardManager manager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard gets the URL, which the copy listener has already tagged with
            // link_from=copy, under a fixed label.
            ClipData clip = ClipData.newPlainText("\u804c\u4e1a\u7b14\u8bb0",content.getUrl());
            manager.setPrimaryClip(clip);

            //复制成功，通知分享成功
            if(listener != null) {
                // Copy reports success right away, since no platform callback follows.
                listener.onShareSuccess(platformType);
                // Cleared after one outcome so a stale listener is never called by a later share;
                // SharePopup.shareTo sets it again each time.
                listener = null;
            }
        } else {

            //初始化分享参数
            initSdk(context);

            // Resolves the code to the SDK platform name looked up further below.
            String platformName = ShareHelper.getPlatformName(platformType);


            // Built fresh per call, so no values carry over from an earlier share.
            Platform.ShareParams params = new Platform.ShareParams();


            //设置分享的TITLE
            params.setTitle(content.getTitle(type));
            // The title is null for Weibo, and text and title come from the type passed in, which
            // equals platformType here.
            params.setText(content.getText(type));//设置分享的内容
            // The URL is the tagged one that the click listener set just before.
            params.setUrl(content.getUrl());//设置网址

            //图片Url
            if (content.getImageUrl(type) != null) {
                // Only set when present; getImageUrl is called again here rather than reusing the
                // checked value.
                params.setImageUrl(content.getImageUrl(type));
            }


            // 微信朋友圈和微信分享时，分享类型设为4（网页）
            if(platformType == PlatformType.WECHAT_MOMENTS || platformType == PlatformType.WECHAT_FRIENDS)
                params.setShareType(4);

            //QQ和QQ空间需要标题链接和网页链接
            if(platformType == PlatformType.QQ_FRIENDS || platformType == PlatformType.QZONE) {
                // QQ and Qzone also get the same tagged URL as title link and site link.
                params.setTitleUrl(content.getUrl());
                params.setSiteUrl(content.getUrl());
            }

            //获取分享平台
            Platform platform = ShareSDK.getPlatform(platformName);

            //设置监听事件
            platform.setPlatformActionListener(this);

            //分享
            platform.share(params);
        }
    }



    /**
     * 设置监听器
     * @param listener 分享的回调监听器
     */
    public void setListener(ShareListener listener) {
        // Replaces any earlier listener; a share with no listener set still runs but reports
        // nothing.
        this.listener = listener;
    }

    /**
     * 当分享被取消。
     * @param platform 平台
     * @param action 具体操作
     */
    @Override
    public void onCancel(Platform platform, int action) {
        // The platform name is only logged; the reported type comes from the field recorded by the
        // last share call.
        Log.d(TAG, "ShareSDK: " + platform.getName() + " Cancel");

       //通知分享被取消
        if(listener != null) {
            // Cancel is one of the three terminal outcomes, so the listener is cleared after it
            // like in the others.
            listener.onShareCancel(platformType);
            listener = null;
        }
    }



    /**
     * 分享被完成。
     * @param platform 平台
     * @param action 具体操作
     * @param result 分享返回的数据
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Logs the data the SDK returned before reporting success.
        Log.d(TAG, "ShareSDK: " + platform.getName() + " Success " + result.toString());

        // A null listener, either never set or already cleared by an earlier outcome, makes this a
        // log-only callback.
        if(listener != null) {
            listener.onShareSuccess(platformType);
            listener = null;
        }
    }




    /**
     * 分享发生错误。
     * @param platform 平台
     * @param action 具体操作
     * @param e 错误
     */
    @Override
    public void onError(Platform platform, int action, Throwable e) {
        // Logged even when no listener is waiting.
        Log.e(TAG, e.toString());

        if(listener != null) {

            //如果是没有安装该app
            if(e instanceof WechatClientNotExistException) {
                // A missing WeChat client is passed on as a plain Throwable carrying only a marker
                // message, so callers can tell it apart from other errors by that message.
                listener.onShareError(platformType, new Throwable("PLATFORM_NOT_INSTALL_ERROR"));
            } else {
                listener.onShareError(platformType, e);
            }
            // Cleared here too, so an error is reported at most once per listener.
            listener = null;
        }
    }


}
