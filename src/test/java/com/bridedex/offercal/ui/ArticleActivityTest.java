/*
 * Drives ArticleActivity against the test server. The open helper finds article a3 in the first
 * page of the feed, round-trips it through Article's JSON form, and launches the activity with the
 * extras the feed passes. It then waits until the resume refresh has counted a view. The tests
 * check rendering, the resume refresh, save, like and subscribe reaching the server and the
 * saved_articles store, guest prompts to log in, rollback when a token is rejected, and the share
 * popup. Every opening or resume counts another view, so the view counts in assertions include all
 * visits made so far in a test.
 */
package com.bridedex.offercal.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.ui.adapter.ArticlesAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article screen, opened as the feed's ArticleItemClickListener opens it. */
public class ArticleActivityTest extends AppTestCase {
    // a3 (topic t4 金融): 260 views, 3 shares, 7 likes; neither saved nor liked by the demo user.
    private static final String ID = "a3";

    /**
     * Returns a controller with the screen already resumed and its first refresh done, so callers
     * can read server-backed counts at once.
     */
    private ActivityController<ArticleActivity> open(String token) throws Exception {
        JsonObject article = null;
        // Only the first page (offset=0) is scanned; a3 must be on it, otherwise article stays
        // null and the next statement throws.
        for (JsonElement a : JsonParser.parseString(call("GET", "/core/v1/articles?offset=0", token, null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(ID)) article = a.getAsJsonObject();
        }
        // The article is passed in the app's own serialized form, produced by Article.toJson, with
        // the third entry of BACKGROUND_COLORS as the default background.
        Intent intent = new Intent(app, ArticleActivity.class)
                .putExtra("article_json", new Article().fromJson(article.toString()).toJson())
                .putExtra("default_background", ArticlesAdapter.BACKGROUND_COLORS[2]);
        // setup() drives the activity through create, start and resume, and resuming starts the
        // refresh awaited below.
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class, intent).setup();
        // The resume refresh (E8) counts a view on the server: 260 becomes 261.
        idleUntil(() -> text(controller.get(), R.id.cover_hits).equals("261"));
        return controller;
    }

    /**
     * Returns the data object of a GET answer, so assertions can compare the screen with the
     * server's state.
     */
    private JsonObject server(String path, String token) throws Exception {
        return JsonParser.parseString(call("GET", path, token, null)).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(ArticleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View topicBox(ArticleActivity activity) {
        return activity.findViewById(R.id.topic_collect_check_box);
    }

    /**
     * Opens the share popup from the bottom bar, clicks one platform button in it, then idles 100
     * ms so the outcome toast and count update can land.
     */
    private static void share(ArticleActivity activity, int button) {
        activity.findViewById(R.id.bottom_share_button).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        idle(100);
    }

    @Test
    public void showsTheArticleAndRefreshesFromTheServerOnResume() throws Exception {
        // The guide topic 金融 matches the article's topic t4, so a guest sees the topic box ticked.
        App.setGuideTopics("金融");
        ActivityController<ArticleActivity> controller = open(null);
        ArticleActivity activity = controller.get();
        assertEquals("券商研究所实习怎么找", text(activity, R.id.cover_title));
        assertEquals("行研实习的投递渠道、笔试内容和面试常问问题。", text(activity, R.id.cover_summary));
        assertTrue(shadowOf(activity.mWebView).getLastLoadData().data.contains("<p>研究所实习多通过内推和官网投递。</p>"));
        assertEquals("3", text(activity, R.id.bottom_share_count));
        // The topic card: name, followers, and for a guest the guide-topic tick.
        assertEquals("金融", text(activity, R.id.topic_title_view));
        assertEquals("380人订阅", text(activity, R.id.topic_subtitle_view));
        assertTrue(((CheckBox) topicBox(activity)).isChecked());

        // Another client shares the article; the next resume shows the server's counts.
        call("PUT", "/core/v1/articles/" + ID + "?action=share", null, null);
        // Pausing and resuming runs the refresh again, which also counts a second view: 261
        // becomes 262.
        controller.pause().resume();
        idleUntil(() -> text(activity, R.id.bottom_share_count).equals("4"));
        assertEquals("4", activity.mTabShareButton.getText().toString());
        assertEquals("262", text(activity, R.id.cover_hits));
    }

    @Test
    public void loggedInSaveLikeAndSubscribeReachTheServer() throws Exception {
        String token = logIn();
        ArticleActivity activity = open(token).get();
        // saved_articles is the category in which saved articles are mirrored locally.
        CategoryDao<Article> saved = new CategoryDao<>(app, "saved_articles");

        activity.mCollectCheckBox.performClick();
        // Saving is asynchronous, so the test waits on the model flag before checking the server
        // and the local store.
        idleUntil(() -> activity.article.saved);
        assertTrue(activity.mCollectCheckBox.isChecked());
        assertTrue(server("/core/v1/users/me/articles?type=saved", token).toString().contains("\"id\":\"" + ID + "\""));
        assertNotNull(saved.findById(ID, new Article()));

        // A second click unsaves: the server list and the local store both drop a3.
        activity.mCollectCheckBox.performClick();
        idleUntil(() -> !activity.article.saved);
        assertFalse(activity.mCollectCheckBox.isChecked());
        assertFalse(server("/core/v1/users/me/articles?type=saved", token).toString().contains("\"id\":\"" + ID + "\""));
        assertNull(saved.findById(ID, new Article()));

        // Liking raises the likes from 7 to 8, which the bottom bar shows in bottom_collect_count.
        activity.mTabLikeCheckBox.performClick();
        idleUntil(() -> text(activity, R.id.bottom_collect_count).equals("8"));
        assertTrue(activity.mTabLikeCheckBox.isChecked());
        JsonObject remote = server("/core/v1/articles/" + ID, token).getAsJsonArray("articles").get(0).getAsJsonObject();
        assertTrue(remote.get("liked").getAsBoolean());
        assertEquals(8, remote.getAsJsonObject("counts").get("likes").getAsInt());

        // Subscribing to t4 raises its followers from 380 to 381.
        topicBox(activity).performClick();
        idleUntil(() -> text(activity, R.id.topic_subtitle_view).equals("381人订阅"));
        assertTrue(((CheckBox) topicBox(activity)).isChecked());
        assertTrue(server("/core/v1/topics/t4", token).getAsJsonArray("topics").get(0).getAsJsonObject()
                .get("subscribed").getAsBoolean());
    }

    @Test
    public void guestActionsAskForLogin() throws Exception {
        // 银行 is not the article's topic, so the topic box starts unticked for this guest.
        App.setGuideTopics("银行");
        ArticleActivity activity = open(null).get();
        // Each box gets the same guest handling: the login toast, LoginActivity started, and the
        // box left unticked.
        for (View box : new View[] {activity.mCollectCheckBox, activity.mTabLikeCheckBox, topicBox(activity)}) {
            box.performClick();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(((CheckBox) box).isChecked());
        }
    }

    @Test
    public void expiredTokenUndoesTheTickAndLogsOut() throws Exception {
        App.setGuideTopics("银行");
        ArticleActivity activity = open(null).get();
        View[] boxes = {activity.mCollectCheckBox, topicBox(activity)};
        String[] toasts = {"收藏失败，请检查网络连接", "订阅失败，请检查网络连接"};
        for (int i = 0; i < boxes.length; i++) {
            // Set again on each pass, because the previous pass's rejected token logged the app
            // out.
            App.setAccessToken("expired");
            boxes[i].performClick();
            // The server rejects the token; the test waits until the app has logged out before
            // reading the toast.
            idleUntil(() -> !App.isLoggedIn());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(((CheckBox) boxes[i]).isChecked());
        }
        // The failed save also leaves the article model unsaved, not only the check box.
        assertFalse(activity.article.saved);
    }

    @Test
    public void copyLinkCountsTheShareAndMissingClientsToastTheirError() throws Exception {
        App.setGuideTopics("银行");
        ArticleActivity activity = open(null).get();

        // Copy link puts the article URL with link_from=copy on the clipboard and counts a share,
        // 3 to 4, first on screen and then on the server.
        share(activity, R.id.btn_share_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.sample.example/articles/" + ID + "?link_from=copy",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.share_copyLink_success), ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(activity, R.id.bottom_share_count));
        // call throws checked exceptions, which this lambda cannot throw, so they are rethrown as
        // AssertionError.
        idleUntil(() -> {
            try {
                return server("/core/v1/articles/" + ID, null).getAsJsonArray("articles").get(0).getAsJsonObject()
                        .getAsJsonObject("counts").get("shares").getAsInt() == 4;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The WeChat stand-in answers that its client is not installed; other platforms fail plainly.
        share(activity, R.id.btn_share_wechat);
        assertEquals(app.getString(R.string.share_platform_not_install), ShadowToast.getTextOfLatestToast());
        share(activity, R.id.btn_share_qq);
        assertEquals(app.getString(R.string.share_failure), ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(activity, R.id.bottom_share_count));
    }
}
