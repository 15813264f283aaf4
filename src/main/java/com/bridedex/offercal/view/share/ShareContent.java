/*
 * Holds the values of one share and chooses per platform which title, text and image to hand out.
 * The constructor builds a default text when none is given and a fixed Weibo text from the URL it
 * receives. The click listeners overwrite the URL through setUrl before each share, and
 * ShareHelper then reads it all back by platform type.
 */
package com.bridedex.offercal.view.share;

import android.content.Context;

import com.bridedex.offercal.R;

/**
 * 封装分享的参数，用户根据自己需要填写参数，构建对象
 */
public class ShareContent {

    private boolean initialized;

    //分享Title、朋友圈Title和微博文字
    private String title;
    private String momentsTitle;
    private String weiboText;

    //分享的文字
    private String text;

    //分享需要的Url，图片
    private String url;
    private String imageUrl;
    private String weiboImageUrl;


    /**
     * text must not be null, since isEmpty is called on it directly.
     */
    public ShareContent(Context context, String title, String text, String url, String imageUrl) {
        this.title = title;

        //如果没有text，就使用app自带的分享语
        if(text.isEmpty()) {
            // An empty text becomes the two app strings joined by " - ".
            this.text = context.getString(R.string.share_content);
            this.text += " - " + context.getString(R.string.share_my);
        } else {
            this.text = text;
        }

        //不同平台，标题和文字需要处理
        this.momentsTitle = title;//朋友圈时，标题只有Title
        // Built once here from the constructor URL with its own weibo tag, so a later setUrl does
        // not change this text; Weibo and copy-link both get it.
        this.weiboText = title + context.getString(R.string.share_to_weibo_details) + url + "?link_from=weibo";

        this.url = url;

        this.imageUrl = imageUrl;
        this.weiboImageUrl = imageUrl;

        initialized = true;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Called by each popup click listener just before sharing, to put that platform's link_from
     * tag on the URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * 根据平台返回分享的title，朋友圈使用单独的title
     */
    public String getTitle(int platformType) {
        // Moments gets its own title field, the other WeChat, QQ and Qzone types get the shared
        // title, and Weibo, copy-link or any other value get null.
        if(platformType == ShareHelper.PlatformType.WECHAT_MOMENTS)
            return momentsTitle;
        else if(platformType == ShareHelper.PlatformType.QQ_FRIENDS ||
                platformType == ShareHelper.PlatformType.QZONE ||
                platformType == ShareHelper.PlatformType.WECHAT_FRIENDS)
            //微信，QQ和Qzone支持自定义TITLE
            return title;
        else
            return null;
    }

    /**
    *新浪微博和复制链接使用包含链接的文字
     */
    public String getText(int platformType) {
        // WeChat, Moments, QQ and Qzone share the plain text.
        if(platformType == ShareHelper.PlatformType.WECHAT_FRIENDS ||
                platformType == ShareHelper.PlatformType.WECHAT_MOMENTS ||
                platformType == ShareHelper.PlatformType.QQ_FRIENDS ||
                platformType == ShareHelper.PlatformType.QZONE)
            return text;
        else if(platformType == ShareHelper.PlatformType.SINA_WEIBO ||
                platformType == ShareHelper.PlatformType.COPY_LINK)
            return weiboText;

        // Any type outside the six constants gets no text.
        return null;
    }

    public  String getImageUrl(int platformType) {
        // Only Weibo reads the separate image field; both fields hold the same constructor value.
        if(platformType == ShareHelper.PlatformType.SINA_WEIBO)
            return weiboImageUrl;
        else return imageUrl;
    }

}
