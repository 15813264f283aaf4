/*
 * Shows one article: a cover header with title, summary, time and view count, the HTML body in a
 * web view, share and like controls in a tab bar and a bottom bar, and a list of related topic
 * cards. onCreate parses the article from the launching intent, fills every view once and records
 * how many static children the body layout has. onResume requests the article again, and
 * bindArticle redraws only the parts of a newer copy whose values changed. applyScrollOffset turns
 * a scroll position into header movement and fades. Sharing goes through SharePopup, which reports
 * back through the ShareListener methods.
 */
package com.bridedex.offercal.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.net.ImageHelper;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.util.ImageUrlUtil;
import com.bridedex.offercal.view.share.ShareListener;
import com.bridedex.offercal.view.share.ShareContent;
import com.bridedex.offercal.view.share.ShareHelper;
import com.bridedex.offercal.view.share.SharePopup;
import com.bridedex.offercal.view.swipeback.SwipeBackActivity;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;

public class ArticleActivity extends SwipeBackActivity implements ShareListener {
    /**
     * The injected fields are not private because ArticleActivity$$ViewInjector, in the same
     * package, assigns them directly.
     */
    @InjectView(R.id.flexible_space)
    ImageView mFlexibleSpaceView;

    @InjectView(R.id.title)
    TextView mTitleView;

    @InjectView(R.id.scroll)
    ObservableScrollView mScrollView;

    @InjectView(R.id.body_layout)
    LinearLayout mBodyLayout;

    @InjectView(R.id.article_web_view)
    ObservableWebView mWebView;

    @InjectView(R.id.cover_title)
    TextView mCoverTitleView;

    @InjectView(R.id.cover_summary)
    TextView mCoverSummaryView;

    @InjectView(R.id.cover_time)
    TextView mCoverTimeView;

    @InjectView(R.id.cover_hits)
    TextView mCoverHitsView;

    @InjectView(R.id.tab_view)
    LinearLayout mTabView;

    @InjectView(R.id.tab_share_button)
    Button mTabShareButton;

    @InjectView(R.id.tab_collect)
    CheckBox mTabLikeCheckBox;

    @InjectView(R.id.bottom_share_button)
    Button mBottomShareButton;

    @InjectView(R.id.bottom_share_count)
    TextView mBottomShareTextView;

    @InjectView(R.id.bottom_collect_button)
    Button mBottomLikeCheckbox;

    @InjectView(R.id.bottom_collect_count)
    TextView mBottomLikeTextView;

    @InjectView(R.id.collect_checkbox)
    CheckBox mCollectCheckBox;

    @InjectView(R.id.back)
    ImageButton mBackButton;

    @InjectView(R.id.topics_title)
    TextView mTopicsTitle;

    /**
     * The article on screen. bindArticle compares each incoming copy with it and then replaces it,
     * so it has to be set before the first bindArticle call; onCreate sets it from the intent.
     */
    Article article;

    /**
     * A color resource id, not a color value. It is passed to getColor for the topic placeholders
     * and to setBackgroundResource for the cover.
     */
    int defaultBackground;

    /**
     * Edge length in pixels of a topic avatar, used for both the width and the height of the
     * requested image.
     */
    private int thumbnailSize;

    boolean tabBarUpdated;

    CategoryDao<Article> savedArticles;

    CategoryDao<Topic> topicStore;

    /**
     * Subtracted from headerHeight to get how far the header can move before it stops.
     */
    float toolbarHeight;

    /**
     * Measured height of the header view, set in applyHeaderPadding; it stays 0 until that method
     * runs.
     */
    int headerHeight;

    boolean headerPadded;

    private DisplayMetrics displayMetrics;

    /**
     * Number of children the body layout has straight from the XML, read before any topic views
     * are added. bindTopics removes everything at or after this index.
     */
    private int initialChildCount;

    private ProgressDialog progressDialog;

    /**
     * Created when the object is initialized, so it already exists when onCreate registers it on
     * the scroll view.
     */
    private ObservableScrollViewCallbacks scrollCallbacks = new ArticleScrollListener(this);

    /**
     * Compares each field of the incoming article with the one on screen and touches only the
     * views whose values differ. For example, if only counts.likes moved from 10 to 11,
     * setLikeCount(11) runs and the web view is not reloaded. The String and list fields are
     * compared with equals on the incoming object, so title, summary, createdTime, content,
     * bannerVertical and topics must be non-null there, or the call throws NullPointerException.
     */
    final void bindArticle(Article partialArticle) {
        if (!partialArticle.title.equals(article.title)) {
            mTitleView.setText(partialArticle.title);
            mCoverTitleView.setText(partialArticle.title);
        }
        if (partialArticle.saved != article.saved) {
            mCollectCheckBox.setChecked(partialArticle.saved);
        }
        if (partialArticle.liked != article.liked) {
            setLiked(partialArticle.liked);
        }
        if (!partialArticle.summary.equals(article.summary)) {
            mCoverSummaryView.setText(partialArticle.summary);
        }
        if (!partialArticle.createdTime.equals(article.createdTime)) {
            mCoverTimeView.setText(DateUtil.formatRelativeTime(partialArticle.createdTime));
        }
        if (partialArticle.counts.views != article.counts.views) {
            mCoverHitsView.setText(String.valueOf(partialArticle.counts.views));
        }
        if (partialArticle.counts.shares != article.counts.shares) {
            setShareCount(partialArticle.counts.shares);
        }
        if (partialArticle.counts.likes != article.counts.likes) {
            setLikeCount(partialArticle.counts.likes);
        }
        // The body is reloaded only when the HTML text differs. The wrapper string here is the
        // same one onCreate loads, so a style change has to be made in both places for the first
        // render and later renders to match.
        if (!partialArticle.content.equals(article.content)) {
            mWebView.loadData("<!doctype html><html><head><meta charset=\"utf-8\"><title>Sample iOS Web View</title><meta name=\"apple-mobile-web-app-capable\" content=\"yes\" /><meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" /><meta name=\"viewport\" content=\"initial-scale=1.0, user-scalable=no\" /><script src=\"image.js\"></script> <style>html,body,div,span,applet,object,iframe,h1,h2,h3,h4,h5,h6,p,blockquote,pre,a,abbr,acronym,address,big,cite,code,del,dfn,em,img,ins,kbd,q,s,samp,small,strike,strong,sub,sup,tt,var,b,u,i,center,dl,dt,dd,ol,ul,li,fieldset,form,label,legend,table,caption,tbody,tfoot,thead,tr,th,td,article,aside,canvas,details,embed,figure,figcaption,footer,header,hgroup,menu,nav,output,ruby,section,summary,time,mark,audio,video{border:0;font-size:100%;font:inherit;vertical-align:baseline;margin:0;padding:0}article,aside,details,figcaption,figure,footer,header,hgroup,menu,nav,section{display:block}body{line-height:1;word-wrap:break-word;}ol,ul{list-style:none}blockquote,q{quotes:none}blockquote:before,blockquote:after,q:before,q:after{content:none}table{border-collapse:collapse;border-spacing:0}p{font-family: Helvetica; font-size: 17px;margin: 4%;line-height: 26px; margin-top:20px; color:#464646;}img{width: 100%;}b,strong{font-weight: bold;}h1,h2,h3,h4,h5,h6{margin:4%;line-height:26px;font-size:22px;font-weight: bold;margin-top:20px; color:#464646;}html{background-color:#f4f4f4;padding-top: 10px; padding-bottom: 20px;}</style></head><body id=\"article\" style=\"font-size:14px\"><div id=\"content\">"
                    + partialArticle.content + "</div></body></html>", "text/html; charset=UTF-8", null);
        }
        if (!partialArticle.bannerVertical.equals(article.bannerVertical)) {
            loadCoverImage(partialArticle.bannerVertical);
        }
        // ArrayList.equals compares the two lists element by element with Topic.equals, so the
        // cards are rebuilt whenever any element or the list length differs.
        if (!partialArticle.topics.equals(article.topics)) {
            bindTopics(partialArticle.topics);
        }
        // Assigned last so every comparison above still sees the previous values.
        this.article = partialArticle;
    }

    /**
     * Rebuilds the topic section of the body layout from scratch. The section title is hidden for
     * an empty list and the old topic views are removed. Each topic then adds two children, a
     * separator and a card, and is written to topicStore under its id.
     */
    private void bindTopics(ArrayList<Topic> partialTopics) {
        if (partialTopics.isEmpty()) {
            mTopicsTitle.setVisibility(View.GONE);
        } else {
            mTopicsTitle.setVisibility(View.VISIBLE);
        }
        // Drop the topic views added after the static body content
        int childCount = mBodyLayout.getChildCount();
        // Removing at the fixed index initialChildCount works because the next child shifts into
        // that slot, and the loop runs childCount - initialChildCount times. Example: 3 static
        // children plus 2 old topics give 7 children, so index 3 is removed four times, which
        // leaves the 3 static ones.
        for (int i = initialChildCount; i < childCount; i++) {
            mBodyLayout.removeViewAt(initialChildCount);
        }
        for (int i = 0; i < partialTopics.size(); i++) {
            Topic topic = partialTopics.get(i);
            topicStore.updateById(topic.id, topic);
            View dividerView = getLayoutInflater().inflate(R.layout.separator, null);
            mBodyLayout.addView(dividerView);
            View topicView = getLayoutInflater().inflate(R.layout.topic_card, null);
            RoundedImageView topicImageView = (RoundedImageView) topicView.findViewById(R.id.topic_image_view);
            TextView topicTitleView = (TextView) topicView.findViewById(R.id.topic_title_view);
            TextView topicSubtitleView = (TextView) topicView.findViewById(R.id.topic_subtitle_view);
            CheckBox topicCollectCheckBox = (CheckBox) topicView.findViewById(R.id.topic_collect_check_box);
            topicTitleView.setText(topic.name);
            topicSubtitleView.setText(String.format(getString(R.string.common_subscribers), String.valueOf(topic.counts.followers)));
            // Logged-in users see the server's subscribed flag. Guests see a topic as followed
            // when App.getGuideTopics() contains its name.
            if (App.isLoggedIn()) {
                topicCollectCheckBox.setChecked(topic.subscribed);
            } else {
                topicCollectCheckBox.setChecked(App.getGuideTopics().contains(topic.name));
            }
            topicCollectCheckBox.setOnClickListener(new TopicFollowHolder(this, topic, topicCollectCheckBox,  topicSubtitleView));
            // The avatar is requested at thumbnailSize on both sides, so the image fetched is
            // square.
            String avatar = ImageUrlUtil.addSizeSuffix(topic.avatar, "AndroidTopicInfonol", thumbnailSize, thumbnailSize);
            ColorDrawable placeholder = new ColorDrawable(getResources().getColor(defaultBackground));
            // The same color drawable is shown while loading and when the URL is empty. Images are
            // cached in memory and on disk and decoded as RGB_565, two bytes per pixel instead of
            // four.
            DisplayImageOptions options = new Builder()
                    .showImageOnLoading(placeholder)
                    .showImageForEmptyUri(placeholder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatar, topicImageView, options);
            topicView.setOnClickListener(new TopicClickListener(this, topic));
            mBodyLayout.addView(topicView);
        }
    }

    /**
     * Adds a size suffix built from the current display width and height to the cover URL, then
     * loads it into the header view. The header first gets the defaultBackground color, and the
     * default_background_image color drawable is passed to the display listener twice.
     */
    private void loadCoverImage(String coverUrl) {
        coverUrl = ImageUrlUtil.addSizeSuffix(coverUrl, "AndroidArticleCover",
                displayMetrics.widthPixels, displayMetrics.heightPixels);
        mFlexibleSpaceView.setBackgroundResource(defaultBackground);
        ColorDrawable placeholder = new ColorDrawable(getResources().getColor(R.color.default_background_image));
        ImageHelper.loadImage(coverUrl, ImageHelper.createDisplayListener(mFlexibleSpaceView,
                placeholder, placeholder), displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * The bottom control is a plain Button, so it shows the liked state as selected, while the tab
     * CheckBox shows it as checked.
     */
    final void setLiked(boolean liked) {
        mBottomLikeCheckbox.setSelected(liked);
        mTabLikeCheckBox.setChecked(liked);
    }

    /**
     * The tab button shows the bare number, while the bottom label puts the number into the
     * common_shares format string.
     */
    final void setShareCount(int count) {
        mTabShareButton.setText(String.valueOf(count));
        mBottomShareTextView.setText(String.format(getString(R.string.common_shares), String.valueOf(count)));
    }

    /**
     * Works like setShareCount for likes: formatted text in the bottom bar and the bare number on
     * the tab CheckBox.
     */
    final void setLikeCount(int count) {
        mBottomLikeTextView.setText(String.format(getString(R.string.common_likes), String.valueOf(count)));
        mTabLikeCheckBox.setText(String.valueOf(count));
    }

    /**
     * Maps a scroll position to the header animation. Example: headerHeight 400 and toolbarHeight
     * 100 give flexibleRange 300 and hittingRange 225. At scrollY 150 the cover texts sit 150 px
     * up with alpha 1 - 150/225 ≈ 0.33, and the title alpha is 0. At 262.5 the texts are gone and
     * the title alpha is 37.5/75 = 0.5.
     */
    final void applyScrollOffset(int scrollY) {
        float flexibleRange = headerHeight - toolbarHeight;
        // The translation is capped at -flexibleRange, so past that point the header stays pinned
        // with toolbarHeight pixels still showing.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mFlexibleSpaceView, scrollY < flexibleRange ? -scrollY : -flexibleRange);
        // Cover texts slide up and fade out over the first three quarters of the range
        float hittingRange = (float) (flexibleRange * 0.75);
        float newHittingY = scrollY;
        // Clamping newHittingY to the range 0 to hittingRange keeps hitAlpha between 0 and 1, and
        // keeps an overscroll with negative scrollY from moving the texts down.
        if (scrollY < 0) {
            newHittingY = 0;
        } else if (scrollY > hittingRange) {
            newHittingY = hittingRange;
        }
        float hitAlpha = 1 - newHittingY / hittingRange;
        com.nineoldandroids.view.ViewHelper.setTranslationY(mCoverTitleView, -newHittingY);
        com.nineoldandroids.view.ViewHelper.setTranslationY(mCoverSummaryView, -newHittingY);
        com.nineoldandroids.view.ViewHelper.setTranslationY(mCoverTimeView, -newHittingY);
        com.nineoldandroids.view.ViewHelper.setTranslationY(mCoverHitsView, -newHittingY);
        com.nineoldandroids.view.ViewHelper.setAlpha(mCoverTitleView, hitAlpha);
        com.nineoldandroids.view.ViewHelper.setAlpha(mCoverSummaryView, hitAlpha);
        com.nineoldandroids.view.ViewHelper.setAlpha(mCoverTimeView, hitAlpha);
        com.nineoldandroids.view.ViewHelper.setAlpha(mCoverHitsView, hitAlpha);
        // The toolbar title fades in over the remaining quarter
        float titleAlpha;
        // Past flexibleRange the numerator becomes the whole remaining range, so after the
        // division the title alpha is exactly 1. Below hittingRange it is 0.
        if (scrollY < hittingRange) {
            titleAlpha = 0;
        } else if (scrollY > flexibleRange) {
            titleAlpha = flexibleRange - hittingRange;
        } else {
            titleAlpha = scrollY - hittingRange;
        }
        titleAlpha = titleAlpha / (flexibleRange - hittingRange);
        com.nineoldandroids.view.ViewHelper.setAlpha(mTitleView, titleAlpha);
    }

    private View.OnClickListener createLikeClickListener() {
        return new LikeClickListener(this);
    }

    private View.OnClickListener createShareClickListener() {
        return new ShareClickListener(this);
    }

    /**
     * Only meaningful after the header has been laid out, because getHeight returns 0 before
     * measurement. The body gets top padding equal to the header height so it starts below the
     * cover, and headerPadded records that this was done.
     */
    final void applyHeaderPadding() {
        headerHeight = mFlexibleSpaceView.getHeight();
        mBodyLayout.setPadding(0, headerHeight, 0, 0);
        headerPadded = true;
    }

    /**
     * Cancels any running animation on the tab view first, so two slides do not overlap, and then
     * moves the view down by its own height over 200 ms. hideTabBar moves it back to translation 0
     * the same way.
     */
    final void showTabBar() {
        com.nineoldandroids.view.ViewPropertyAnimator.animate(mTabView).cancel();
        com.nineoldandroids.view.ViewPropertyAnimator.animate(mTabView).translationY(mTabView.getHeight()).setDuration(200L).start();
    }

    final void hideTabBar() {
        com.nineoldandroids.view.ViewPropertyAnimator.animate(mTabView).cancel();
        com.nineoldandroids.view.ViewPropertyAnimator.animate(mTabView).translationY(0.0F).setDuration(200L).start();
    }

    /**
     * Builds share content from the current article: the banner with a 128x128 size suffix as the
     * image, and a link made from the article id. The popup is shown at the bottom center using
     * mScrollView as the parent. This activity is passed as the listener, so the onShare methods
     * below receive the outcome.
     */
    final void showShareDialog() {
        String imageUrl = ImageUrlUtil.addSizeSuffix(article.bannerVertical, "iOSShare", 128, 128);
        ShareContent shareContent = new ShareContent(this, article.title,
                article.summary, "https://www.sample.example/articles/" + article.id, imageUrl);
        SharePopup sharePopup = new SharePopup(this, shareContent, this);
        sharePopup.showAtLocation(mScrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The dialog can be closed with back but not by touching outside it.
     */
    @Override
    public void onShareStart(int platformType) {
        // Request code 5 runs without a progress dialog
        if (platformType != ShareHelper.PlatformType.COPY_LINK) {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setProgress(0);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(getString(R.string.prompt_lands));
            progressDialog.show();
        }
    }

    /**
     * The dialog is dismissed only when one is showing. Copy-link never creates one, and
     * progressDialog may still hold an earlier instance that was already dismissed. The error is
     * then passed to ShareFailureTask on the UI thread.
     */
    @Override
    public void onShareError(int platformType, Throwable error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        runOnUiThread(new ShareFailureTask(this, error));
    }

    /**
     * Uses the same dismissal check as onShareError, then runs ShareArticleTask with the platform
     * type. runOnUiThread runs it right away when the call is already on the UI thread.
     */
    @Override
    public void onShareSuccess(int platformType) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        runOnUiThread(new ShareArticleTask(this, platformType));
    }

    /**
     * On cancel the method only closes the dialog; nothing else is reported.
     */
    @Override
    public void onShareCancel(int platformType) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The order of steps matters. ButterKnife.inject needs the content view to be set,
     * initialChildCount has to be read before bindTopics adds cards, and the article has to be
     * parsed before any view is filled. The swipe-back edge is half the screen width wide.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.inject(this);
        savedArticles = new CategoryDao<>(App.getContext(), "saved_articles");
        topicStore = new CategoryDao<>(App.getContext(), "topic");
        initialChildCount = mBodyLayout.getChildCount();

        displayMetrics = getResources().getDisplayMetrics();
        getSwipeBackLayout().setEdgeSize(displayMetrics.widthPixels / 2);

        Intent intent = getIntent();
        String articleJson = intent.getStringExtra("article_json");
        article = new Article().fromJson(articleJson);
        // When the launching intent does not pass default_background, the value falls back to
        // R.color.article.
        defaultBackground = intent.getIntExtra("default_background", R.color.article);
        thumbnailSize = (int) getResources().getDimension(R.dimen.article_topic_thumbnail_size);
        toolbarHeight = getResources().getDimension(R.dimen.flexible_space_image_height);

        mBackButton.setOnClickListener(new ArticleBackClickListener(this));

        headerPadded = false;
        // The toolbar title starts invisible; applyScrollOffset raises its alpha once the header
        // has scrolled far enough.
        com.nineoldandroids.view.ViewHelper.setAlpha(mTitleView, 0.0F);
        mScrollView.setScrollViewCallbacks(scrollCallbacks);

        tabBarUpdated = false;
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mCollectCheckBox.setOnClickListener(new ArticleCollectClickListener(this));
        // The tab and bottom controls each get their own listener instance of the same type, both
        // built with this activity, so both bars act on the same article.
        mTabLikeCheckBox.setOnClickListener(createLikeClickListener());
        mBottomLikeCheckbox.setOnClickListener(createLikeClickListener());
        mTabShareButton.setOnClickListener(createShareClickListener());
        mBottomShareButton.setOnClickListener(createShareClickListener());

        mTitleView.setText(article.title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/title_font.ttc");
        mCoverTitleView.setTypeface(typeface);
        mCoverTitleView.setText(article.title);
        mCollectCheckBox.setChecked(article.saved);
        mCoverSummaryView.setText(article.summary);
        mCoverTimeView.setText(DateUtil.formatRelativeTime(article.createdTime));
        mCoverHitsView.setText(String.valueOf(article.counts.views));
        setShareCount(article.counts.shares);
        setLiked(article.liked);
        setLikeCount(article.counts.likes);
        mWebView.setWebViewClient(new ArticleWebViewClient(this));
        mWebView.loadData("<!doctype html><html><head><meta charset=\"utf-8\"><title>Sample iOS Web View</title><meta name=\"apple-mobile-web-app-capable\" content=\"yes\" /><meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" /><meta name=\"viewport\" content=\"initial-scale=1.0, user-scalable=no\" /><script src=\"image.js\"></script> <style>html,body,div,span,applet,object,iframe,h1,h2,h3,h4,h5,h6,p,blockquote,pre,a,abbr,acronym,address,big,cite,code,del,dfn,em,img,ins,kbd,q,s,samp,small,strike,strong,sub,sup,tt,var,b,u,i,center,dl,dt,dd,ol,ul,li,fieldset,form,label,legend,table,caption,tbody,tfoot,thead,tr,th,td,article,aside,canvas,details,embed,figure,figcaption,footer,header,hgroup,menu,nav,output,ruby,section,summary,time,mark,audio,video{border:0;font-size:100%;font:inherit;vertical-align:baseline;margin:0;padding:0}article,aside,details,figcaption,figure,footer,header,hgroup,menu,nav,section{display:block}body{line-height:1;word-wrap:break-word;}ol,ul{list-style:none}blockquote,q{quotes:none}blockquote:before,blockquote:after,q:before,q:after{content:none}table{border-collapse:collapse;border-spacing:0}p{font-family: Helvetica; font-size: 17px;margin: 4%;line-height: 26px; margin-top:20px; color:#464646;}img{width: 100%;}b,strong{font-weight: bold;}h1,h2,h3,h4,h5,h6{margin:4%;line-height:26px;font-size:22px;font-weight: bold;margin-top:20px; color:#464646;}html{background-color:#f4f4f4;padding-top: 10px; padding-bottom: 20px;}</style></head><body id=\"article\" style=\"font-size:14px\"><div id=\"content\">"
                + article.content + "</div></body></html>", "text/html; charset=UTF-8", null);

        // bindTopics depends on the initialChildCount value recorded near the top of this method.
        loadCoverImage(article.bannerVertical);
        bindTopics(article.topics);
    }

    /**
     * Requests the article by id each time the activity resumes, so its values can be refreshed
     * after the user comes back to the screen. The request goes through addRequest, and
     * ArticleResponseListener and ArticleErrorListener handle the results.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String url = "https://api.sample.example/core/v1/articles/" + article.id;
        addRequest(new GsonRequest<>(url, Article.ArticleRequestData.class, new ArticleResponseListener(this), new ArticleErrorListener(this)));
    }
}
