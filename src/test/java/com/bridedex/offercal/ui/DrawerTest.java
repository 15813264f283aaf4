/*
 * Exercises MainActivity's sliding drawer. The open helper launches the main screen and keeps it
 * in main. The tap helper opens the drawer with the menu button, clicks a menu item and returns
 * the fragment then in main_content, so tap must follow open. The stored helper counts provider
 * rows, and rows counts grid entries without footer views. The tests use item 0 for topics, 2 for
 * the calendar, 3 for saved articles, 4 for settings and 5 for logging in or out.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.bridedex.offercal.Touch;
import com.bridedex.offercal.dao.DataProvider;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;
import com.bridedex.offercal.ui.fragment.CalendarFragment;
import com.bridedex.offercal.ui.fragment.SavedArticlesFragment;
import com.bridedex.offercal.ui.fragment.SettingFragment;
import com.bridedex.offercal.ui.fragment.TopicsFragment;
import com.bridedex.offercal.view.PageStaggeredGridView;
import com.bridedex.offercal.view.menu.DrawerMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DrawerTest extends AppTestCase {
    /**
     * Set by open and read by tap and item; a later open replaces it with a fresh activity.
     */
    private MainActivity main;

    private MainActivity open() {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        return main;
    }

    /** Opens the drawer with the menu button and taps item i, letting the menu close and the screen change. */
    private Fragment tap(int i) {
        main.findViewById(R.id.main_menu_button).performClick();
        // Idling 300 ms lets the drawer finish opening before the item is clicked, and again lets
        // it close and swap the fragment.
        idle(300);
        item(i).performClick();
        idle(300);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private DrawerMenuItem item(int i) {
        // Item i of the drawer's first menu group.
        return main.mSlidingMenu.getMenuItems(0).get(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Rows stored under the category, or under any category when it is null. */
    private int stored(String category) {
        try (Cursor c = app.getContentResolver().query(DataProvider.CONTENT_URI, null,
                category == null ? null : "category=?", category == null ? null : new String[] {category}, null)) {
            return c.getCount();
        }
    }

    /**
     * Footer views are subtracted, so an empty list counts 0 even while its footer is showing.
     */
    private static int rows(PageStaggeredGridView grid) {
        return grid.getAdapter().getCount() - grid.getFooterViewsCount();
    }

    @Test
    public void menuButtonOpensTheDrawerBackClosesItAndItemsSwitchScreens() throws Exception {
        open();
        main.findViewById(R.id.main_menu_button).performClick();
        idle(300);
        // isActivityShown is false while the drawer covers the screen; back then closes the drawer
        // instead of finishing.
        assertFalse(main.mSlidingMenu.isActivityShown);
        assertTrue(item(0).isShown());
        main.onBackPressed();
        idle(300);
        assertTrue(main.mSlidingMenu.isActivityShown);
        assertFalse(main.isFinishing());

        assertTrue(tap(0) instanceof TopicsFragment);
        assertTrue(main.mSlidingMenu.isActivityShown);
        assertEquals("话题", main.mTitleView.getText().toString());
        assertTrue(tap(2) instanceof CalendarFragment);
        assertEquals("我的日程", main.mTabLeftButton.getText().toString());
        assertEquals(2, main.mCurrentTab);
        // With the drawer closed, back leaves the app.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void savedArticlesNeedALogin() throws Exception {
        open();
        // A guest tapping saved articles gets the login toast and LoginActivity, while the
        // previous ArticlesFragment and tab 1 stay in place.
        assertTrue(tap(3) instanceof ArticlesFragment);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, follow(main).getClass());
        assertEquals(1, main.mCurrentTab);

        logIn();
        // Relaunched after logging in, so the drawer and fragments start in the logged-in state.
        open();
        Fragment saved = tap(3);
        assertTrue(saved instanceof SavedArticlesFragment);
        assertEquals("收藏", main.mTitleView.getText().toString());
        ViewGroup grid = (ViewGroup) saved.getView().findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        // The test waits for three child views and reads only the first two as article rows.
        idleUntil(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 2; i++) {
            shown.add(text(grid.getChildAt(i), R.id.row_article_title));
        }
        // The seeded user saved a2 and then a5; the newest save comes first.
        assertEquals(List.of("互联网产品经理的校招准备", "银行管培生项目全解析"), shown);

        // Another client unsaves both; pulling the list down empties the grid and shows its empty text.
        String token = App.getAccessToken();
        call("DELETE", "/core/v1/users/me/articles/a2?action=save", token, null);
        call("DELETE", "/core/v1/users/me/articles/a5?action=save", token, null);
        idle(1000);
        // Dragging down from y=300 to y=900 pulls the list to refresh it.
        Touch.drag(main, 360, 300, 360, 900);
        PageStaggeredGridView list = (PageStaggeredGridView) grid;
        idleUntil(() -> rows(list) == 0);
        // The refresh also empties the saved_articles store, not just the grid.
        assertEquals(0, stored("saved_articles"));
        assertTrue(saved.getView().findViewById(R.id.empty_view).isShown());
        assertEquals("您还没有收藏任何资讯", text(saved.getView(), R.id.empty_view));
    }

    @Test
    public void clearingTheCacheEmptiesEveryArticleStore() throws Exception {
        App.setGuideTopics("银行,法律");
        open();
        // The feed for the two guide topics must have stored at least 10 rows under article before
        // the cache is cleared.
        idleUntil(() -> stored("article") >= 10);
        main.findViewById(R.id.main_tab_right_button).performClick();
        // The right tab loads 我的订阅, whose 5 articles are cached under subscribed_articles.
        idleUntil(() -> stored("subscribed_articles") == 5);
        Fragment setting = tap(4);
        assertTrue(setting instanceof SettingFragment);
        assertEquals("设置", main.mTitleView.getText().toString());
        idle(500);
        setting.getView().findViewById(R.id.clean_button).performClick();
        // stored(null) counts rows of every category, so the clean button must have removed all of
        // them.
        assertEquals(0, stored(null));
        assertEquals("已清空缓存", ShadowToast.getTextOfLatestToast());

        // With the server unreachable, 我的订阅 has no cached article left to show.
        server.stop();
        tap(1);
        main.findViewById(R.id.main_tab_right_button).performClick();
        idle(100);
        PageStaggeredGridView grid = main.getSupportFragmentManager().findFragmentById(R.id.main_content)
                .getView().findViewById(R.id.base_staggered_list_view);
        idleUntil(() -> grid.getFooterView().findViewById(R.id.footer_error_view).isShown());
        idle(500);
        assertEquals(0, rows(grid));
    }

    @Test
    public void lastItemLogsInOrOut() throws Exception {
        open();
        assertEquals("登录", text(item(5), R.id.drawer_item_title));
        tap(5);
        assertEquals(LoginActivity.class, follow(main).getClass());

        logIn();
        open();
        assertEquals("登出", text(item(5), R.id.drawer_item_title));
        // Logging out keeps the article feed on screen, clears the token and turns the last item
        // back into 登录.
        assertTrue(tap(5) instanceof ArticlesFragment);
        assertEquals("已登出", ShadowToast.getTextOfLatestToast());
        assertNull(App.getAccessToken());
        assertFalse(App.isLoggedIn());
        assertEquals("登录", text(item(5), R.id.drawer_item_title));
    }
}
