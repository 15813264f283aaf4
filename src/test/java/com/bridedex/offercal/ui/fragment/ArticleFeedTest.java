/*
 * Drives the main screen's ArticlesFragment through real server round trips. It covers the default
 * feed, the subscribed tab as guest and as logged-in user, a failed page with retry, and pull to
 * refresh. scrollUntil drags the grid repeatedly and waits out each load until the footer shows a
 * given part, such as the end text or the error view; shows reads that footer state. assertRowsOf
 * waits for a settled row count and checks each row's topics. Lists from offsetsAsked collect the
 * offsets of later matching requests, so tests can assert how many times each page was asked for.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.bridedex.offercal.Touch;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.net.RequestManager;
import com.bridedex.offercal.ui.MainActivity;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArticleFeedTest extends AppTestCase {
    /**
     * Set by open and used by feed, scrollUntil and the tab clicks. feed() looks up the current
     * fragment each time instead of keeping one.
     */
    private MainActivity main;

    private ArticlesFragment open() {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        return feed();
    }

    private ArticlesFragment feed() {
        return (ArticlesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * True only when the footer itself is on screen and the given child is visible; a visible
     * child inside a hidden footer does not count.
     */
    private static boolean shows(ArticlesFragment feed, int footerPart) {
        return feed.mListView.getFooterView().isShown()
                && feed.mListView.getFooterView().findViewById(footerPart).getVisibility() == View.VISIBLE;
    }

    /** The grid pages by offset while it is scrolled to the bottom, until the footer shows the part. */
    private void scrollUntil(ArticlesFragment feed, int footerPart) {
        // Drags at most six times. Each pass waits for the loading view to go before checking
        // again, and the final assert fails if the part never appears.
        for (int i = 0; i < 6 && !shows(feed, footerPart); i++) {
            Touch.drag(main, 360, 1000, 360, 200);
            idle(100);
            idleUntil(() -> !shows(feed, R.id.footer_loading_view));
        }
        assertTrue(shows(feed, footerPart));
    }

    /** Every row's article carries one of the topics, and the grid shows them all. */
    private static void assertRowsOf(ArticlesFragment feed, int rows, String... topics) {
        // Waits for both the count and the end of the refresh spinner, so the rows checked are the
        // settled result of the load.
        idleUntil(() -> feed.adapter.getCount() == rows && !feed.mPullToRefreshLayout.isRefreshing());
        for (int i = 0; i < rows; i++) {
            boolean match = false;
            for (Topic topic : feed.adapter.getModel(i).topics) {
                // A row passes if any one of its topics is among the given names.
                match |= Arrays.asList(topics).contains(topic.name);
            }
            assertTrue(feed.adapter.getModel(i).title, match);
        }
        // The list holds one child beyond the rows, so every row is laid out on screen.
        assertEquals(rows + 1, feed.mListView.getChildCount());
    }

    @Test
    public void editorsPicksFillFromTheServerAndScrollToTheEnd() throws Exception {
        ArticlesFragment feed = open();
        // The first ten adapter rows must match the server's offset-0 page, in order.
        idleUntil(() -> feed.adapter.getCount() >= 10);
        List<Article> page = new Gson().fromJson(call("GET", "/core/v1/articles?offset=0", null, null),
                Article.ArticleRequestData.class).data.articles;
        for (int i = 0; i < 10; i++) {
            assertEquals(page.get(i).title, feed.adapter.getModel(i).title);
        }
        // Also checks the rendered first cell's title view, not only the adapter model.
        assertEquals(page.get(0).title, ((TextView) feed.mListView.getChildAt(0)
                .findViewById(R.id.row_article_title)).getText().toString());
        // An empty page ends the paging.
        scrollUntil(feed, R.id.footer_loading_text);
        // Rows are kept by id, so a page fetched twice (a scroll during a load) adds no duplicates.
        assertEquals(20, feed.adapter.getCount());
        // Paging to the end must not have shown the error footer.
        assertFalse(shows(feed, R.id.footer_error_view));
    }

    @Test
    public void subscribedTabAsAGuestFollowsTheGuideTopics() throws Exception {
        App.setGuideTopics("银行,法律");
        open();
        main.findViewById(R.id.main_tab_right_button).performClick();
        idle(100);
        // The right tab switches the fragment's category to subscribed_articles.
        assertEquals("subscribed_articles", feed().category);
        assertRowsOf(feed(), 5, "银行", "法律");
        // Back on the tab with the rows stored, each page is asked for once.
        main.findViewById(R.id.main_tab_left_button).performClick();
        idle(100);
        // Offsets are collected only from here, so the first visit's requests are excluded. The
        // expected 0 and 5 mean one page of five, then an empty page that ends paging.
        List<String> asked = offsetsAsked("topics=");
        main.findViewById(R.id.main_tab_right_button).performClick();
        idle(100);
        idleUntil(() -> shows(feed(), R.id.footer_loading_text));
        assertEquals(List.of("0", "5"), asked);
        assertRowsOf(feed(), 5, "银行", "法律");
    }

    @Test
    public void subscribedTabLoggedInFollowsTheUsersSubscriptions() throws Exception {
        App.setGuideTopics("银行,法律");
        logIn();
        open();
        main.findViewById(R.id.main_tab_right_button).performClick();
        idle(100);
        // The seeded user follows 宣讲会, 计算机 and 互联网.
        assertRowsOf(feed(), 9, "宣讲会", "计算机", "互联网");
    }

    @Test
    public void aFailedPageShowsTheErrorFooterAndATapReloadsEveryArticleOnce() throws Exception {
        // Collects the ids of the server's pages at offsets 0, 10 and 20, in the order the feed
        // must finally show them.
        List<String> all = new ArrayList<>();
        for (int offset = 0; offset < 30; offset += 10) {
            for (Article article : new Gson().fromJson(call("GET", "/core/v1/articles?offset=" + offset, null, null),
                    Article.ArticleRequestData.class).data.articles) {
                all.add(article.id);
            }
        }
        // Once the first page has been answered, the server is unreachable.
        BackendServer gone = BackendServer.start();
        gone.stop();
        // The listener runs after every finished request, so it keeps pointing offercal.server at
        // the dead address until it is removed.
        RequestQueue.RequestFinishedListener<Object> cut = request -> System.setProperty("offercal.server", gone.getUrl());
        RequestManager.requestQueue.addRequestFinishedListener(cut);
        List<String> asked = offsetsAsked("/articles");
        ArticlesFragment feed = open();
        idleUntil(() -> feed.adapter.getCount() == 10);
        scrollUntil(feed, R.id.footer_error_view);
        assertEquals("加载失败，点击重试", ShadowToast.getTextOfLatestToast());
        assertFalse(feed.mPullToRefreshLayout.isRefreshing());
        // The listener is removed before the property is restored; otherwise the next finished
        // request would point the app at the dead server again.
        RequestManager.requestQueue.removeRequestFinishedListener(cut);
        System.setProperty("offercal.server", server.getUrl());
        // A tap on the error footer is the retry.
        feed.mListView.getFooterView().performClick();
        scrollUntil(feed, R.id.footer_loading_text);
        // While the reload's first page is out, no other page is asked for: each page once, each article once.
        assertEquals(List.of("0", "10", "0", "10", "20"), asked);
        idleUntil(() -> feed.adapter.getCount() >= all.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < feed.adapter.getCount(); i++) {
            shown.add(feed.adapter.getModel(i).id);
        }
        assertEquals(all, shown);
    }

    @Test
    public void pullingDownReloadsTheList() throws Exception {
        ArticlesFragment feed = open();
        idleUntil(() -> feed.adapter.getCount() >= 10 && !feed.mPullToRefreshLayout.isRefreshing());
        // Lets pending work settle before the first row's view count is taken as the baseline.
        idle(1000);
        Article first = feed.adapter.getModel(0);
        // Another client reads the article, so the server's view count moves on.
        call("GET", "/core/v1/articles/" + first.id, null, null);
        // A downward drag from y 300 to 900 starts pull to refresh, and the refresh must already
        // be running when the drag returns.
        Touch.drag(main, 360, 300, 360, 900);
        assertTrue(feed.mPullToRefreshLayout.isRefreshing());
        idleUntil(() -> !feed.mPullToRefreshLayout.isRefreshing());
        // The refreshed row carries the server's incremented count; 41 views before means 42
        // after.
        idleUntil(() -> feed.adapter.getModel(0).counts.views == first.counts.views + 1);
        assertEquals(first.id, feed.adapter.getModel(0).id);
    }
}
