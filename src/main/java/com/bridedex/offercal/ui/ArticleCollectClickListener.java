/*
 * Toggles whether the shown article is saved for the signed-in user when the collect checkbox is
 * clicked. The article's saved flag picks the HTTP method on one shared URL: PUT to save and
 * DELETE to unsave. Each method has its own success and error listeners, which later update the
 * flag, the checkbox and the saved-articles store.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.util.ToastUtil;

class ArticleCollectClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    ArticleCollectClickListener(ArticleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (App.isLoggedIn()) {
            String url = "https://api.service.example/core/v1/users/me/articles/" + this.activity.article.id + "?action=save";
            // The flag still holds the state from before this click, so false means the user is
            // saving now.
            if (!this.activity.article.saved) {
                this.activity.addRequest(new GsonRequest<Article.ArticleRequestData>(Request.Method.PUT, url, Article.ArticleRequestData.class, null, null, new CollectResponseListener(this), new CollectErrorListener(this)));
            } else {
                this.activity.addRequest(new GsonRequest<Article.ArticleRequestData>(Request.Method.DELETE, url, Article.ArticleRequestData.class, null, null, new UncollectResponseListener(this), new UncollectErrorListener(this)));
            }
        } else {
            ToastUtil.showToast("\u8bf7\u5148\u767b\u5f55");
            // Logged-out clicks send no request; the checkbox, already toggled by the click, is
            // put back to the stored flag before the login screen opens.
            this.activity.mCollectCheckBox.setChecked(this.activity.article.saved);
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
