/*
 * Shows the share menu as a full-width popup and binds one click listener per platform button plus
 * a cancel view. Each platform listener rewrites the content URL with its own source tag and calls
 * shareTo, which closes the popup, hands the caller's callback to the ShareHelper singleton and
 * starts the share with this popup's activity and content. The content object is shared with the
 * listeners and changed by them, so its URL reflects the last button pressed.
 */
package com.bridedex.offercal.view.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridedex.offercal.R;

/**
 * 分享的弹窗，微信，微博，朋友圈等的分享菜单
 */
public class SharePopup extends PopupWindow {


    /**
     * The inflated menu root, whose buttons are looked up by id in setupViews.
     */
    LinearLayout contentView;
    Button wechatButton;//分享到微信
    Button momentsButton;//分享到微信朋友圈
    Button weiboButton;//分享到微博
    Button qqButton;//分享到QQ
    Button qzoneButton;//分享到Qzone
    Button copyButton;//复制分享链接
    TextView cancelView;

    //当前的Activity
    final Activity activity;

    //分享的内容
    ShareContent content;
    /**
     * Passed to ShareHelper on every shareTo, since the helper drops its listener after each
     * outcome.
     */
    ShareListener callback;

    /**
     * Set true by shareTo and reset to false in setupViews.
     */
    boolean shareDone;


    public SharePopup(Activity activity, ShareContent shareContent, ShareListener callback) {
        this.activity = activity;
        this.content = shareContent;
        this.callback = callback;
        // setupViews reads the content URL, so shareContent must be non-null here.
        setupViews();
    }

    /**
     * 初始化弹窗的视图和点击事件
     */
    private void setupViews() {

        // The inflater comes from the activity, so the layout is inflated with its theme.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its size is set by the width and height calls below rather
        // than by the layout root.
        contentView = (LinearLayout) inflater.inflate(R.layout.popup_window_share_menu, null);

        setContentView(contentView);

        // Full width, with a fixed height taken from a dimension resource.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);//宽度填满父布局

        setHeight(activity.getResources().getDimensionPixelSize(R.dimen.share_menu_popup_height));//高度
        // Focusable, so the popup takes key events such as back while shown.
        setFocusable(true);//获取焦点

        //设置PopupWindow的背景
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.colorHint)));

        // The base URL is captured once here; each listener builds its tagged URL from this copy,
        // so tags never accumulate across clicks.
        String url = content.getUrl();

        //微信朋友
        wechatButton = (Button) contentView.findViewById(R.id.btn_share_wechat);
        // Each listener holds this popup and the base URL; its click sets the content URL and then
        // calls shareTo.
        wechatButton.setOnClickListener(new WechatClickListener(this, url));

        //微信朋友圈
        momentsButton = (Button) contentView.findViewById(R.id.btn_share_wechat_moments);
        momentsButton.setOnClickListener(new MomentsClickListener(this, url));

        //微博
        weiboButton = (Button) contentView.findViewById(R.id.btn_share_weibo);
        weiboButton.setOnClickListener(new WeiboClickListener(this, url));

        //Qzone
        qzoneButton = (Button) contentView.findViewById(R.id.btn_share_qzone);
        qzoneButton.setOnClickListener(new QzoneClickListener(this, url));

        //QQ好友
        qqButton = (Button) contentView.findViewById(R.id.btn_share_qq);
        qqButton.setOnClickListener(new QqClickListener(this, url));

        //Copy
        copyButton = (Button) contentView.findViewById(R.id.btn_share_copy);
        copyButton.setOnClickListener(new CopyClickListener(this, url));

        //取消
        cancelView = (TextView) contentView.findViewById(R.id.btn_share_cancel);
        // Cancel only dismisses, so no share starts and the callback is never called.
        cancelView.setOnClickListener(new CancelClickListener(this));


        //标记是否已经选择了分享
        shareDone = false;

        //设置弹出动画
        setAnimationStyle(R.style.PopupWindowAnimation);

    }



    /**
     * 分享
     * @param type 分享的平台类型
     */
    final void shareTo(int type) {
        // The popup is dismissed before the share starts, so the copy path, which finishes
        // synchronously, runs with the menu already closed.
        shareDone = true;
        dismiss();
        // The listener must be set before share, which calls onShareStart at once and clears the
        // listener after the outcome.
        ShareHelper.getInstance().setListener(callback);
        // The activity is passed because the copy path needs its clipboard service and the SDK
        // init needs a context.
        ShareHelper.getInstance().share(activity, type, content);
    }
}
