/*
 * Drives the calendar screens reached from drawer item 2 against the test server. It covers the
 * user's own events with date headers and a date strip, the empty state after logout, and the
 * suggested tab with venue filtering. drawer launches MainActivity once, then clicks menu items
 * through the mSlidingMenu field and returns whatever fragment fills main_content. shown does the
 * same lookup without a click. titles decodes each cursor row with Event.fromCursor, and tapDay
 * finds a date's cell in the strip and clicks it.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.ui.MainActivity;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.view.menu.SlidingMenu;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Calendar (drawer item 2): 我的日程 with its date strip, and 推荐日程 with the venue picker. */
public class CalendarFragmentTest extends AppTestCase {

    /**
     * Null until the first drawer call launches the activity; later calls reuse the same instance.
     */
    private MainActivity main;

    /** Taps a drawer item as the user does and lets the menu's 250 ms delay pass. */
    private <T> T drawer(int item) throws Exception {
        if (main == null) {
            // A phone is in touch mode; in key-navigation mode ListView keeps its own selection.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        }
        java.lang.reflect.Field menu = MainActivity.class.getDeclaredField("mSlidingMenu");
        menu.setAccessible(true);
        ((SlidingMenu) menu.get(main)).getMenuItems(0).get(item).performClick();
        // 400 ms is longer than the menu's delay, so the new fragment is in place before shown
        // reads it.
        idle(400);
        return shown();
    }

    @SuppressWarnings("unchecked")
    private <T> T shown() {
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static List<String> titles(android.support.v4.widget.CursorAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter position i is cursor row i, so moving there and decoding gives that row's
            // title.
            adapter.getCursor().moveToPosition(i);
            titles.add(Event.fromCursor(adapter.getCursor()).title);
        }
        return titles;
    }

    @Test
    public void myEventsShowUnderDateHeadersAndTappingADayScrollsToIt() throws Exception {
        String token = logIn();
        CalendarFragment calendar = drawer(2);
        // The seeded user starts with three events.
        idleUntil(() -> calendar.adapter.getCount() == 3);
        assertTrue(titles(calendar.adapter).containsAll(java.util.Arrays.asList("科技公司校园宣讲会", "明星互联网企业专场", "基金公司宣讲会")));
        HashSet<Long> days = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            String start = calendar.adapter.getModel(i).startTime;
            View header = calendar.adapter.getHeaderView(i, null, calendar.mListView);
            // Each header's text begins with the event's date part, such as 2015-03-01 for
            // 2015-03-01T10:20:30.000Z.
            assertTrue(((TextView) header).getText().toString().startsWith(DateUtil.datePart(start)));
            // The distinct header ids, counted after the loop, show that each event sits under its
            // own day.
            days.add(calendar.adapter.getHeaderId(i));
            // The strip marks the day of each event, and only those days.
            Date day = DateUtil.parseDate(start);
            // getDateIndex maps an event's start day to its list position, here i.
            assertEquals(Integer.valueOf(i), calendar.calendarAdapter.getDateIndex().get(day));
        }
        assertEquals(3, days.size());
        int marked = 0;
        for (int i = 0; i < calendar.calendarAdapter.getCount(); i++) {
            View cell = calendar.calendarAdapter.getView(i, null, calendar.kbCalendarList);
            marked += cell.findViewById(R.id.calendar_event_mark).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // Exactly three strip cells show the mark, one per event day.
        assertEquals(3, marked);

        // With more events than the screen holds, tapping a day on the strip scrolls the list.
        for (String id : new String[] {"e2", "e3", "e5", "e6", "e7", "e9"}) {
            // Adds six events created from server events, which raises the list from three to
            // nine.
            call("POST", "/core/v1/users/me/events", token, "{\"createdFrom\":\"" + id + "\"}");
        }
        // Calls the refresh callback directly instead of dragging, to reload from the server.
        calendar.onRefreshStarted(calendar.mPullToRefreshLayout);
        idleUntil(() -> calendar.adapter.getCount() == 9);
        idle(200);
        ListView list = calendar.mListView.getWrappedList();
        assertEquals(0, list.getFirstVisiblePosition());
        tapDay(calendar, DateUtil.parseDate(calendar.adapter.getModel(5).startTime));
        // Tapping the day of the event at position 5 brings that row to the top.
        assertEquals(5, list.getFirstVisiblePosition());
        // A day without events leaves the list where it is.
        tapDay(calendar, calendar.calendarAdapter.getItem(0));
        assertEquals(5, list.getFirstVisiblePosition());
    }

    private void tapDay(CalendarFragment calendar, Date day) {
        int position = 0;
        // Dates are compared with equals, so the day must match the strip's Date exactly, such as
        // one from DateUtil.parseDate.
        while (!calendar.calendarAdapter.getItem(position).equals(day)) {
            position++;
        }
        // Position and id are both the index.
        calendar.kbCalendarList.performItemClick(null, position, position);
        idle(200);
    }

    @Test
    public void afterLoggingOutTheCalendarIsEmptyAndSendsNothing() throws Exception {
        logIn();
        CalendarFragment calendar = drawer(2);
        idleUntil(() -> calendar.adapter.getCount() == 3);
        // Drawer item 5 logs the user out, as the next assert confirms.
        drawer(5);
        assertFalse(App.isLoggedIn());
        CalendarFragment guest = drawer(2);
        // Waits for a cursor so the checks below run on a loaded adapter, not a pending one.
        idleUntil(() -> guest.adapter.getCursor() != null);
        idle(500);
        // The cached my_event rows were wiped, and no request reported a failure.
        assertEquals(0, guest.adapter.getCount());
        assertEquals(View.VISIBLE, guest.mEmptyView.getVisibility());
        assertTrue(guest.calendarAdapter.getDateIndex().isEmpty());
        // The latest toast is the logout notice, so no failure toast followed it.
        assertEquals("已登出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestedEventsShowOnceOnReturnAndFollowTheVenuePickedFromEventTopics() throws Exception {
        logIn();
        drawer(2);
        main.findViewById(R.id.main_tab_right_button).performClick();
        idle(200);
        EventsFragment first = shown();
        idleUntil(() -> first.adapter.getCount() == 7);
        // Back on the tab with the rows stored, each page is asked for once and each event shows once.
        main.findViewById(R.id.main_tab_left_button).performClick();
        idle(200);
        // Offsets are recorded only from the second visit. Offset 0 returns seven events; offset 7
        // returns none and ends paging.
        List<String> asked = offsetsAsked("type=suggested");
        main.findViewById(R.id.main_tab_right_button).performClick();
        idle(200);
        EventsFragment suggested = shown();
        idleUntil(() -> suggested.mListView.getFooterView().findViewById(R.id.footer_loading_text).isShown());
        idle(500);
        assertEquals(List.of("0", "7"), asked);
        assertEquals(7, suggested.adapter.getCount());
        // Seven distinct titles show that no event was added twice.
        assertEquals(7, new HashSet<>(titles(suggested.adapter)).size());

        View right = main.findViewById(R.id.main_right_button);
        // The right header button shows on the suggested tab; it opens the topic screen, whose
        // venue row starts with the all label.
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        android.app.Activity topics = follow(main);
        assertEquals("全部", ((TextView) topics.findViewById(R.id.venue_view)).getText().toString());
        topics.findViewById(R.id.venue_view).performClick();
        android.app.Activity venues = follow(topics);
        ListView list = (ListView) venues.findViewById(R.id.list_view);
        idleUntil(() -> list.getAdapter() != null);
        int pku = 0;
        // Searches the venue list by name; the chosen venue's id is 1.
        while (!"北京大学".equals(((com.bridedex.offercal.model.Venue) list.getAdapter().getItem(pku)).name)) {
            pku++;
        }
        list.performItemClick(null, pku, pku);
        // Picking a venue stores it app-wide at once.
        assertEquals("1", App.getSelectedVenue().id);

        // Back on the tab, the next load asks for that venue's events only.
        suggested.onRefreshStarted(suggested.mPullToRefreshLayout);
        // Only two of the seven suggested events belong to that venue.
        idleUntil(() -> suggested.adapter.getCount() == 2);
        assertEquals(java.util.Arrays.asList("明星互联网企业专场", "科技公司校园宣讲会"), titles(suggested.adapter));
    }
}
