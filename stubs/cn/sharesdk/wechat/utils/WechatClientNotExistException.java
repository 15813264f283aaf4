// Stand-in for ShareSDK's WechatClientNotExistException; no social app can be reached here.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
