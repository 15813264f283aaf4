/*
 * Opens the first article of the backend's feed in ArticleActivity, makes real drags from the left
 * edge across its swipe-back layout, and then steps the layout's settling by hand to check the
 * outcome. A drag to 15% of the width must move the content, snap back to left 0 and leave the
 * activity running. A drag to 60% must bring scrollPercent to 1 and finish the activity.
 */
package com.bridedex.offercal.view.swipeback;

import android.content.Intent;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.Touch;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.ui.ArticleActivity;
import com.bridedex.offercal.ui.adapter.ArticlesAdapter;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SwipeBackTest extends AppTestCase {

    /** Lets the released content settle, as drawing frames would. */
    private static void settle(SwipeBackLayout layout) {
        // Each round advances the settle one step and then idles 16 ms, about one frame, so 40
        // rounds cover about 640 ms.
        for (int i = 0; i < 40; i++) {
            layout.computeScroll();
            idle(16);
        }
    }

    @Test
    public void dragFromTheLeftEdgeOverTheArticlePastTheThresholdFinishesAndAShortOneSnapsBack() throws Exception {
        App.setGuideTopics("金融");
        Article article = new Gson().fromJson(call("GET", "/core/v1/articles?offset=0", null, null),
                Article.ArticleRequestData.class).data.articles.get(0);
        // Opened as the feed's ArticleItemClickListener opens it; its scroll view takes the touch.
        ArticleActivity activity = launch(ArticleActivity.class, new Intent(app, ArticleActivity.class)
                .putExtra("article_json", article.toJson())
                .putExtra("default_background", ArticlesAdapter.BACKGROUND_COLORS[0]));
        SwipeBackLayout layout = activity.getSwipeBackLayout();
        int width = layout.getWidth();
        // The drag starts 5 px in from the left edge at y 600 and ends at 15% of the width. The
        // left is checked before settling to prove the content followed the finger.
        Touch.drag(activity, 5, 600, width * 0.15f, 600);
        assertTrue(layout.contentView.getLeft() > 0);
        settle(layout);
        assertEquals(0, layout.contentView.getLeft());
        assertFalse(activity.isFinishing());

        // The same gesture carried to 60% of the width is the case expected to pass the release
        // threshold.
        Touch.drag(activity, 5, 600, width * 0.6f, 600);
        settle(layout);
        assertTrue(layout.scrollPercent >= 1);
        assertTrue(activity.isFinishing());
    }
}
