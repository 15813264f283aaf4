/*
 * Tests EventActivity opened with event_json and event_type extras; the type decides what
 * mFollowButton does. For suggested_events it adds a copy of the event to the user's calendar
 * after a login check, and for my_event it asks before deleting. The events helper reads the
 * data.events array of a GET answer so the server's calendar can be compared before and after. The
 * share test sets share outcomes through Platform.setTestOutcome.
 */
package com.bridedex.offercal.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.sharesdk.framework.Platform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event screen, opened with the extras EventItemClickListener and CalendarEventClickListener set. */
public class EventActivityTest extends AppTestCase {

    private JsonArray events(String path, String token) throws Exception {
        return JsonParser.parseString(call("GET", path, token, null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("events");
    }

    private EventActivity open(JsonObject event, String type) {
        return launch(EventActivity.class, new Intent(app, EventActivity.class)
                .putExtra("event_json", event.toString()).putExtra("event_type", type));
    }

    @Test
    public void followingASuggestedEventNeedsLoginThenAddsACopyToMyCalendar() throws Exception {
        // The first event of the descending list is the one opened as a suggestion.
        JsonObject suggested = events("/core/v1/events?order=desc", null).get(0).getAsJsonObject();
        EventActivity screen = open(suggested, "suggested_events");
        assertEquals(suggested.get("title").getAsString(), screen.mTitleView.getText().toString());
        screen.mFollowButton.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        String token = logIn();
        // The same screen is reused after logging in; success disables the button and labels it
        // 已添加.
        screen.mFollowButton.performClick();
        idleUntil(() -> !screen.mFollowButton.isEnabled());
        assertEquals("已添加", screen.mFollowButton.getText().toString());
        JsonArray mine = events("/core/v1/users/me/events", token);
        // The logged-in user's calendar holds 3 events, so the copy makes 4, and the copy carries
        // createdFrom set to the suggested event's id.
        assertEquals(4, mine.size());
        assertTrue(mine.toString().contains("\"createdFrom\":\"" + suggested.get("id").getAsString() + "\""));
    }

    @Test
    public void deletingMyEventAsksFirstThenRemovesItAndCloses() throws Exception {
        String token = logIn();
        JsonObject mine = events("/core/v1/users/me/events", token).get(0).getAsJsonObject();
        EventActivity screen = open(mine, "my_event");
        screen.mFollowButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the confirm dialog is open nothing has been deleted yet: still 3 events.
        assertEquals(3, events("/core/v1/users/me/events", token).size());
        // Confirming deletes the event and finishes the screen; 2 events remain and the deleted id
        // is gone.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(screen::isFinishing);
        JsonArray left = events("/core/v1/users/me/events", token);
        assertEquals(2, left.size());
        assertFalse(left.toString().contains("\"id\":\"" + mine.get("id").getAsString() + "\""));
    }

    @Test
    public void sharingReportsItsOutcome() throws Exception {
        EventActivity screen = open(events("/core/v1/events", null).get(0).getAsJsonObject(), "suggested_events");
        share(screen, R.id.btn_share_wechat);
        // The btn_share_wechat path reports that the client is not installed, and the
        // btn_share_weibo path reports a plain error.
        assertEquals(app.getString(R.string.share_platform_not_install_error), ShadowToast.getTextOfLatestToast());
        share(screen, R.id.btn_share_weibo);
        assertEquals(app.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
        // With the outcome set to COMPLETE, the next share reports success.
        Platform.setTestOutcome(Platform.Outcome.COMPLETE);
        share(screen, R.id.btn_share_qq);
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the share popup, clicks one platform button, then idles 200 ms for the outcome toast.
     */
    private static void share(EventActivity screen, int button) {
        screen.mShareButton.performClick();
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        idle(200);
    }
}
