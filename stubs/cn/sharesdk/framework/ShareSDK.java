// Stand-in for ShareSDK's ShareSDK; no social app can be reached here.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /** Nothing to set up: no sharing service is reached here. */
    public static void initSDK(Context context, String appKey) {
    }

    /** Kept by the real SDK for its platform clients; none can be reached here. */
    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> devInfo) {
    }

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        for (Platform platform : new Platform[] {new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo()}) {
            if (platform.getName().equals(name)) return platform;
        }
        return null;
    }
}
