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
import com.bridedex.offercal.dao.DataProvider;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;
import com.bridedex.offercal.ui.fragment.CalendarFragment;
import com.bridedex.offercal.ui.fragment.SavedArticlesFragment;
import com.bridedex.offercal.ui.fragment.SettingFragment;
import com.bridedex.offercal.ui.fragment.TopicsFragment;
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
    private MainActivity main;

    private MainActivity open() {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        return main;
    }

    /** Opens the drawer with the menu button and taps item i, letting the menu close and the screen change. */
    private Fragment tap(int i) {
        main.findViewById(R.id.main_menu_button).performClick();
        idle(300);
        item(i).performClick();
        idle(300);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private DrawerMenuItem item(int i) {
        return main.mSlidingMenu.getMenuItems(0).get(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int storedArticles() {
        try (Cursor c = app.getContentResolver().query(DataProvider.CONTENT_URI, null, "category=?",
                new String[] {"article"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void menuButtonOpensTheDrawerBackClosesItAndItemsSwitchScreens() throws Exception {
        open();
        main.findViewById(R.id.main_menu_button).performClick();
        idle(300);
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
        assertTrue(tap(3) instanceof ArticlesFragment);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, follow(main).getClass());
        assertEquals(1, main.mCurrentTab);

        logIn();
        open();
        Fragment saved = tap(3);
        assertTrue(saved instanceof SavedArticlesFragment);
        assertEquals("收藏", main.mTitleView.getText().toString());
        ViewGroup grid = (ViewGroup) saved.getView().findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        idleUntil(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 2; i++) {
            shown.add(text(grid.getChildAt(i), R.id.row_article_title));
        }
        // The seeded user saved a2 and then a5; the newest save comes first.
        assertEquals(List.of("互联网产品经理的校招准备", "银行管培生项目全解析"), shown);
    }

    @Test
    public void clearingTheCacheEmptiesTheStoredArticles() throws Exception {
        open();
        idleUntil(() -> storedArticles() >= 10);
        Fragment setting = tap(4);
        assertTrue(setting instanceof SettingFragment);
        assertEquals("设置", main.mTitleView.getText().toString());
        idle(500);
        setting.getView().findViewById(R.id.clean_button).performClick();
        assertEquals(0, storedArticles());
        assertEquals("已清空缓存", ShadowToast.getTextOfLatestToast());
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
        assertTrue(tap(5) instanceof ArticlesFragment);
        assertEquals("已登出", ShadowToast.getTextOfLatestToast());
        assertNull(App.getAccessToken());
        assertFalse(App.isLoggedIn());
        assertEquals("登录", text(item(5), R.id.drawer_item_title));
    }
}
