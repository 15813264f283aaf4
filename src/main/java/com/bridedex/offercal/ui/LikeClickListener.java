package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.net.UnauthorizedListener;
import com.bridedex.offercal.util.ToastUtil;

/**
 * Toggles the like on the server; liked is fixed at click time, so a second click before the reply
 * sends the same action again.
 */
class LikeClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    LikeClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Logged-out users get no request. The like buttons are reset to the liked flag and login
        // is opened.
        if (App.isLoggedIn()) {
            String url = "https://api.service.example/core/v1/users/me/articles/" + this.activity.article.id + "?action=like";
            // One URL serves both actions: method 2 likes and method 3 unlikes, chosen by the
            // liked flag.
            final boolean liked = !this.activity.article.liked;
            this.activity.addRequest(new GsonRequest<Article.ArticleRequestData>(liked ? Request.Method.PUT : Request.Method.DELETE, url, Article.ArticleRequestData.class, null, null, new Response.Listener<Article.ArticleRequestData>() {
                @Override
                public void onResponse(Article.ArticleRequestData articleRequestData) {
                    // The flag and count change only after the server confirms.
                    activity.article.liked = liked;
                    // The count moves one step in the chosen direction: 7 becomes 8 on a like and
                    // 6 on an unlike.
                    activity.article.counts.likes += liked ? 1 : -1;
                    activity.setLiked(liked);
                    activity.setLikeCount(activity.article.counts.likes);
                }
            }, new UnauthorizedListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // super runs first, so the shared unauthorized handling still happens on every
                    // error.
                    super.onErrorResponse(volleyError);
                    // Undoes the tick the click gave the tab checkbox.
                    activity.setLiked(activity.article.liked);
                }
            }));
        } else {
            // The same text is shown on the topic screen for logged-out users.
            ToastUtil.showToast("\u8bf7\u5148\u767b\u5f55");
            this.activity.setLiked(this.activity.article.liked);
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
