/*
 * Checks two view rules without a running screen: ShareContent's per-platform title, text and
 * image, and the paging footer. shown turns a LoadMoreFooter into a three-digit visibility mask
 * over the loading text, the loading view and the error view, or hidden when the footer root is
 * not visible. The paging part calls PageStickyListHeadersListView.onScroll directly and counts
 * how often its load-next listener fires under each LoadState.
 */
package com.bridedex.offercal.view;

import android.view.View;

import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.R;
import com.bridedex.offercal.view.share.ShareContent;
import com.bridedex.offercal.view.share.ShareHelper.PlatformType;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ViewRulesTest extends AppTestCase {

    @Test
    public void shareTitlesAndTextsPerPlatform() {
        ShareContent share = new ShareContent(app, "标题", "正文", "http://h/a/1", "http://h/img/1.png");
        assertEquals("标题", share.getTitle(PlatformType.WECHAT_FRIENDS));
        assertEquals("标题", share.getTitle(PlatformType.WECHAT_MOMENTS));
        assertNull(share.getTitle(PlatformType.SINA_WEIBO));
        assertNull(share.getTitle(PlatformType.COPY_LINK));
        assertEquals("正文", share.getText(PlatformType.WECHAT_FRIENDS));
        assertEquals("正文", share.getText(PlatformType.WECHAT_MOMENTS));
        // Weibo and copy-link text is the title, a resource string and the link tagged with
        // link_from=weibo; these platforms get no separate title.
        String withLink = "标题" + app.getString(R.string.share_to_weibo_details) + "http://h/a/1?link_from=weibo";
        assertEquals(withLink, share.getText(PlatformType.SINA_WEIBO));
        assertEquals(withLink, share.getText(PlatformType.COPY_LINK));
        assertEquals("http://h/img/1.png", share.getImageUrl(PlatformType.SINA_WEIBO));

        ShareContent plain = new ShareContent(app, "标题", "", "http://h/a/1", "http://h/img/1.png");
        // An empty body falls back to two resource strings joined by a dash.
        assertEquals(app.getString(R.string.share_content) + " - " + app.getString(R.string.share_my),
                plain.getText(PlatformType.WECHAT_FRIENDS));
    }

    private static String shown(LoadMoreFooter footer) {
        View root = footer.getView();
        if (root.getVisibility() != View.VISIBLE) {
            return "hidden";
        }
        StringBuilder shown = new StringBuilder();
        // The loop order fixes the digits: 100 is the loading text alone, 010 the loading view,
        // 001 the error view.
        for (int id : new int[] { R.id.footer_loading_text, R.id.footer_loading_view, R.id.footer_error_view }) {
            shown.append(root.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return shown.toString();
    }

    @Test
    public void footerStatesAndPagingOneRequestAtATime() {
        PageStickyListHeadersListView list = new PageStickyListHeadersListView(app);
        AtomicInteger loads = new AtomicInteger();
        list.setLoadNextListener(loads::incrementAndGet);
        LoadMoreFooter footer = new LoadMoreFooter(app);
        // A new footer starts hidden.
        assertEquals("hidden", shown(footer));

        footer.setState(LoadState.Loading);
        assertEquals("010", shown(footer));
        footer.setState(LoadState.Error);
        assertEquals("001", shown(footer));
        footer.setState(LoadState.TheEnd);
        assertEquals("100", shown(footer));
        footer.setState(LoadState.Idle);
        // Idle hides the footer again.
        assertEquals("hidden", shown(footer));
        footer.setState(LoadState.Loading);
        assertEquals("010", shown(footer));

        // Reaching the last row loads the next page once; no more while loading or after the end.
        list.onScroll(null, 0, 3, 5);
        assertEquals(0, loads.get());
        list.onScroll(null, 2, 3, 5);
        // A second scroll to the end while loading does not load again.
        list.onScroll(null, 2, 3, 5);
        assertEquals(1, loads.get());
        list.setState(LoadState.TheEnd);
        list.onScroll(null, 2, 3, 5);
        assertEquals(1, loads.get());
        list.setState(LoadState.Idle);
        // Back in Idle, reaching the end loads again, which brings the count to 2.
        list.onScroll(null, 2, 3, 5);
        assertEquals(2, loads.get());

        // On error the screens stop paging and make a tap on the footer the retry.
        list.setState(LoadState.Error);
        list.setLoadNextListener(null);
        // The click adds 10, so 12 means only the footer tap counted after the 2 earlier loads.
        list.getFooterView().setOnClickListener(v -> loads.addAndGet(10));
        list.onScroll(null, 2, 3, 5);
        list.getFooterView().performClick();
        assertEquals(12, loads.get());
    }
}
