/*
 * Exercises the topic screens against the test server that call and logIn reach. The tests open
 * the topic grid from the main drawer, or launch TopicDetailActivity directly with an intent built
 * from the server's own topic JSON. They then check titles, row counts and subscription state.
 * topic fetches a topic as the server returns it for a token, and detail carries it into the
 * intent extras. rows counts only data rows, so the checks compare server item counts with what
 * the grid holds.
 */
package com.bridedex.offercal.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.view.PageStaggeredGridView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer item 0, the topic grid, and TopicDetailActivity. */
public class TopicsTest extends AppTestCase {

    /**
     * Counts data rows only, because the adapter also counts header and footer views. With one
     * header and one footer, an adapter count of 11 gives 9 rows.
     */
    private static int rows(Activity activity, int id) {
        PageStaggeredGridView grid = activity.findViewById(id);
        return grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount();
    }

    /**
     * Reads the first entry of data.topics from the topic endpoint. A null token asks as a guest;
     * a logged-in token lets per-user fields such as subscribed reflect that user, which the
     * subscription test relies on.
     */
    private JsonObject topic(String id, String token) throws Exception {
        return JsonParser.parseString(call("GET", "/core/v1/topics/" + id, token, null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("topics").get(0).getAsJsonObject();
    }

    /**
     * Parses the server topic into a Topic and serialises it again, so the activity receives the
     * app's own JSON form. topic_type chooses article or event content.
     */
    private TopicDetailActivity detail(String id, String token, String type) throws Exception {
        Intent intent = new Intent(app, TopicDetailActivity.class)
                .putExtra("topic_json", new Topic().fromJson(topic(id, token).toString()).toJson())
                .putExtra("topic_type", type);
        return launch(TopicDetailActivity.class, intent);
    }

    @Test
    public void drawerItemZeroShowsTheTopicGridAndATapOpensTheTopic() throws Exception {
        App.setGuideTopics("银行");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // Clicks drawer item 0 on the menu's first item list; the idle lets the menu switch finish
        // before the title is checked.
        main.mSlidingMenu.getMenuItems(0).get(0).performClick();
        idle(300);
        assertEquals("话题", main.mTitleView.getText().toString());
        PageStaggeredGridView grid = main.findViewById(R.id.list_view);
        // The grid fills asynchronously from the server, so the test waits until exactly nine data
        // rows are present.
        idleUntil(() -> rows(main, R.id.list_view) == 9);

        // The position is offset by the header count so the click lands on the first topic rather
        // than on a header.
        grid.performItemClick(null, grid.getHeaderViewsCount(), 0);
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so
        // follow can still use it on the next line.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("type_article_topics", next.getStringExtra("topic_type"));
        TopicDetailActivity detail = (TopicDetailActivity) follow(main);
        String name = detail.mTopic.name;
        assertEquals(name, detail.mTitleView.getText().toString());
        // The topic's articles, filtered on the server by its name.
        int expected = JsonParser.parseString(call("GET", "/core/v1/articles?offset=0&topics="
                + URLEncoder.encode(name, "utf-8"), null, null)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("articles").size();
        // Guards against a vacuous pass: with an empty expected list, the row wait below would be
        // trivially true.
        assertTrue(expected > 0);
        idleUntil(() -> rows(detail, R.id.base_staggered_list_view) == expected);

        // A guest who taps subscribe is sent to log in.
        detail.mSubscribe.performClick();
        // A guest tap must show the login prompt toast, start LoginActivity and leave the switch
        // unchecked.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(detail.mSubscribe.isChecked());
    }

    @Test
    public void subscribeAndUnsubscribeReachTheServer() throws Exception {
        String token = logIn();
        // t2 银行 (article topic, 210 followers, three articles), not subscribed by the demo user.
        TopicDetailActivity detail = detail("t2", token, "type_article_topics");
        // The text follows counts.followers: the subscribe tap raises it from 210 to 211, and the
        // second tap brings it back to 210.
        assertEquals("210人订阅", detail.mCountView.getText().toString());
        idleUntil(() -> rows(detail, R.id.base_staggered_list_view) == 3);

        detail.mSubscribe.performClick();
        // The flag changes asynchronously, so the test waits on it before checking the switch and
        // the count.
        idleUntil(() -> detail.mTopic.subscribed);
        assertTrue(detail.mSubscribe.isChecked());
        assertEquals("211人订阅", detail.mCountView.getText().toString());
        // Re-fetching with the same token confirms the change reached the server and not just the
        // local model.
        assertTrue(topic("t2", token).get("subscribed").getAsBoolean());

        detail.mSubscribe.performClick();
        idleUntil(() -> !detail.mTopic.subscribed);
        assertFalse(detail.mSubscribe.isChecked());
        assertEquals("210人订阅", detail.mCountView.getText().toString());
        JsonObject remote = topic("t2", token);
        assertFalse(remote.get("subscribed").getAsBoolean());
        // The server's follower count must also return to 210, so subscribe and unsubscribe
        // balance out there.
        assertEquals(210, remote.getAsJsonObject("counts").get("followers").getAsInt());
    }

    @Test
    public void eventTopicListsItsComingEvents() throws Exception {
        App.setGuideTopics("银行");
        // t1 宣讲会 has events in 2, 3 and 25 days and one 5 days ago, which the window leaves out.
        TopicDetailActivity detail = detail("t1", null, "type_event_topics");
        idleUntil(() -> rows(detail, R.id.base_staggered_list_view) == 3);
        // The title is read from the action bar view by id, checking that the event topic's name
        // reaches the bar.
        assertEquals("宣讲会", ((TextView) detail.findViewById(R.id.actionbar_title)).getText().toString());
    }
}
