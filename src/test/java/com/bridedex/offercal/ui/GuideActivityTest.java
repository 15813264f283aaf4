/*
 * Checks the last guide page, page index 3. Finishing is enabled only while at least one topic is
 * ticked, and tapping the finish area while it is disabled shows a hint. Finishing stores the
 * ticked topic titles joined by commas in the order they were ticked, then moves on to
 * MainActivity.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends AppTestCase {

    private static String title(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void lastPageFinishesOnlyWithATickedTopicAndStoresTheTicked() throws Exception {
        GuideActivity guide = launch(GuideActivity.class, new Intent(app, GuideActivity.class));
        ((ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(3, false);
        idle(100);
        View page = null;
        // The pager holds several page fragments; the one whose extra_page argument is 3 supplies
        // the page view.
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("extra_page") == 3) page = f.getView();
        }
        View finish = page.findViewById(R.id.finish_button);
        View hint = page.findViewById(R.id.finish_hint);
        View first = page.findViewById(R.id.first_checkbox);
        View fourth = page.findViewById(R.id.fourth_checkbox);
        assertFalse(finish.isEnabled());
        assertEquals(View.GONE, hint.getVisibility());
        // Tapping the finish area while finishing is disabled shows the hint.
        page.findViewById(R.id.finish_layout).performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());

        first.performClick();
        assertTrue(finish.isEnabled());
        assertEquals(View.GONE, hint.getVisibility());
        // Unticking the only topic disables finishing and shows the hint again.
        first.performClick();
        assertFalse(finish.isEnabled());
        assertEquals(View.VISIBLE, hint.getVisibility());

        // Ticking fourth and then first stores "fourth,first", the order of ticking rather than
        // the order on the page.
        fourth.performClick();
        first.performClick();
        finish.performClick();
        assertEquals(title(page, R.id.fourth_title) + "," + title(page, R.id.first_title), App.getGuideTopics());
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class, follow(guide).getClass());
    }
}
