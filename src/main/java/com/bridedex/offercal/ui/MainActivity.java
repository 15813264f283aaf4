/*
 * Hosts the main screen, which has a top bar, a sliding side menu and a content frame. The top bar
 * shows either a title or a two-tab group depending on a numeric mode. The content frame starts
 * with an articles fragment. onCreate works in a fixed order: inject the views, set up the top bar
 * and tab listeners, build the menu, highlight an item, install the fragment, then compare the
 * versions passed in the intent to offer an update. All touches are routed through the sliding
 * menu. Back closes the menu before it leaves the activity.
 */
package com.bridedex.offercal.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Version;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;
import com.bridedex.offercal.ui.fragment.BaseFragment;
import com.bridedex.offercal.ui.fragment.TwoWayViewListener;
import com.bridedex.offercal.view.menu.DrawerMenuItem;
import com.bridedex.offercal.view.menu.SlidingMenu;

import org.lucasr.twowayview.TwoWayView;

public class MainActivity extends BaseActivity implements TwoWayViewListener {

	@InjectView(R.id.main_content)
	FrameLayout mContentLayout;

	@InjectView(R.id.main_menu_button)
	ImageButton mMenuButton;

	@InjectView(R.id.main_title_view)
	TextView mTitleView;

	@InjectView(R.id.main_tab_group)
	RadioGroup mTabGroup;

	@InjectView(R.id.main_tab_left_button)
	RadioButton mTabLeftButton;

	@InjectView(R.id.main_tab_right_button)
	RadioButton mTabRightButton;

	@InjectView(R.id.main_right_button)
	TextView mRightButton;

	/**
	 * Created in setupSlidingMenu. Selection, touch dispatch, back handling and onResume all
	 * assume onCreate has already built it.
	 */
	SlidingMenu mSlidingMenu;

	/**
	 * Index of the highlighted item in menu group 0. setSelectedTab reads it to clear the old
	 * highlight before storing the new index.
	 */
	int mCurrentTab;

	private DialogInterface.OnClickListener createDownloadListener(final Uri uri) {
		return new OpenUriDialogListener(this, uri);
	}

	/**
	 * Repaints the previously selected item with the normal drawer colour before painting the new
	 * one, so only one item in group 0 appears selected. tabIndex must be a valid index into the
	 * items added in setupSlidingMenu.
	 */
	void setSelectedTab(int tabIndex) {
		mSlidingMenu.getMenuItems(
				0).get(mCurrentTab).setBackgroundResource(R.color.bg_drawer_menu);
		mSlidingMenu.getMenuItems(
				0).get(tabIndex).setBackgroundResource(R.color.bg_selected_menu);
		mCurrentTab = tabIndex;
	}

	/**
	 * The left tab starts checked. Both tab listeners receive the same mode, so they work in the
	 * context set by the matching updateTopBar call.
	 */
	void setupTabListeners(final int mode) {
		mMenuButton.setOnClickListener(new MainMenuClickListener(this));
		mTabLeftButton.setChecked(true);
		mTabLeftButton.setOnClickListener(new TabLeftClickListener(this, mode));
		mTabRightButton.setOnClickListener(new TabRightClickListener(this, mode));
	}

	/**
	 * Modes 1 and 2 hide the title and show the tab group, each with its own pair of tab labels.
	 * Any other mode shows the title and hides the tabs. The right button is hidden in every mode.
	 */
	final void updateTopBar(int mode) {
		mRightButton.setVisibility(View.GONE);
		if (mode == 1) {
			mTitleView.setVisibility(View.GONE);
			mTabGroup.setVisibility(View.VISIBLE);
			mTabLeftButton.setText("编辑推荐");
			mTabRightButton.setText("我的订阅");
		} else if (mode == 2) {
			mTitleView.setVisibility(View.GONE);
			mTabGroup.setVisibility(View.VISIBLE);
			mTabLeftButton.setText("我的日程");
			mTabRightButton.setText("推荐日程");
		} else {
			mTitleView.setVisibility(View.VISIBLE);
			mTabGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing when the latest version is null. If both version strings are equal, it only
	 * records the latest maintenance number in App. Otherwise a higher major version shows a
	 * dialog that cannot be cancelled and whose other button exits. An equal major with a higher
	 * minor offers an update that can be ignored. An equal major and minor offers one only when
	 * the latest maintenance number exceeds App's stored one. For example, 2.0.0 against 1.9.3
	 * forces the dialog, while 1.4.0 against 1.3.5 allows ignoring it.
	 */
	private void checkForUpdate() {
		final Version latestVersion = new Version().fromJson(getIntent().getStringExtra("latest_version"));
		final Version currentVersion = new Version().fromJson(getIntent().getStringExtra("local_version"));
		if (latestVersion != null) {
			if (!latestVersion.appLastestVersion.equals(currentVersion.appLastestVersion)) {
				final Uri uri = Uri.parse(latestVersion.androidAppDownloadURL);
				AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
				dialog.setTitle("应用更新");
				dialog.setMessage(latestVersion.appUpdate);
				dialog.setPositiveButton("下载更新", createDownloadListener(uri));
				if (latestVersion.appMajorVersion > currentVersion.appMajorVersion) {
					dialog.setNegativeButton("退出应用", new ExitDialogClickListener(this));
					dialog.setCancelable(false);
					dialog.show();
				} else if (latestVersion.appMajorVersion == currentVersion.appMajorVersion){
					if (latestVersion.appMinorVersion > currentVersion.appMinorVersion) {
						dialog.setNegativeButton("忽略更新", new DismissDialogListener(this));
						dialog.show();
					} else if (latestVersion.appMinorVersion == currentVersion.appMinorVersion) {
						// Compares against the maintenance number stored in App, not the one in
						// currentVersion.
						if (latestVersion.appMaintenanceVersion > App.getMaintenanceVersion()) {
							dialog.setNegativeButton("忽略更新", new MaintenanceDialogListener(this, latestVersion));
							dialog.show();
						}
					}
				}
			} else {
				// With matching versions, App's maintenance number becomes the latest one, for
				// example 5 for 1.3.5.
				App.setMaintenanceVersion(latestVersion.appMaintenanceVersion);
			}
		}
	}

	/**
	 * Adds one DrawerMenuItem per title to group 0, and title i takes icon i. Each item is tagged
	 * with its index so the TabClickListener instances can tell which item was pressed. The
	 * remaining calls set swipe direction, shadow, scaling, translation, visible limit and a 250
	 * ms animation.
	 */
	private void setupSlidingMenu() {
		mSlidingMenu = new SlidingMenu(this);
		mSlidingMenu.attachToActivity(this);
		final String[] menuItemTexts = getResources().getStringArray(R.array.sliding_menu_titles);
		final int[] iconResIds = new int[] {
				R.drawable.ic_sidebar_notification,
				R.drawable.ic_sidebar_resume,
				R.drawable.ic_sidebar_post,
				R.drawable.ic_sidebar_subscribtion,
				R.drawable.ic_sidebar_favorite,
				R.drawable.ic_sidebar_settings
		};
		for (int i = 0; i < menuItemTexts.length; ++i) {
			DrawerMenuItem menuItem = new DrawerMenuItem(this, iconResIds[i], menuItemTexts[i]);
			menuItem.setTag(i);
			menuItem.setOnClickListener(new TabClickListener(this));
			mSlidingMenu.addMenuItem(menuItem, 0);
		}
		mSlidingMenu.setSwipeDirectionDisable(1);
		mSlidingMenu.setShadowVisible(false);
		mSlidingMenu.setActivityScale(0.8f);
		mSlidingMenu.setResponseScale(0.1f);
		mSlidingMenu.setTouchResponseScale(0.3f);
		mSlidingMenu.setMenuScale(0.8f);
		mSlidingMenu.setActivityTranslationX(2.25f);
		mSlidingMenu.setVisibleLimit(0.95f);
		mSlidingMenu.setAnimationDuration(250);
	}

	/**
	 * Swaps whatever fragment is in container resId. commit schedules the transaction rather than
	 * running it immediately.
	 */
	protected void replaceFragment(final int resId, final BaseFragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(resId, fragment).commit();
	}

	/**
	 * Fragments report their TwoWayView lists here on attach and detach, and the sliding menu
	 * attaches or detaches them accordingly.
	 */
	@Override
	public void onAttached(TwoWayView view) {
		mSlidingMenu.attachView(view);
	}

	@Override
	public void onDetached(TwoWayView view) {
		mSlidingMenu.detachView(view);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The default activity dispatch is not called here. The menu's return value is returned as
		// is.
		return mSlidingMenu.dispatchTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		// If the activity content is showing, back behaves normally. Otherwise closeMenu(0) is
		// called and the activity stays open.
		if (mSlidingMenu.isActivityShown) {
			super.onBackPressed();
		} else {
			mSlidingMenu.closeMenu(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.inject(this);
		updateTopBar(1);
		setupTabListeners(1);
		setupSlidingMenu();

		// Set before setSelectedTab, so the item it clears and the item it paints are the same
		// item, index 1.
		mCurrentTab = 1;
		setSelectedTab(mCurrentTab);

		ArticlesFragment articlesFragment = ArticlesFragment.newInstance("article");
		// The same fragment instance listens to menu events and fills main_content.
		mSlidingMenu.setMenuListener(articlesFragment);
		replaceFragment(R.id.main_content, articlesFragment);

		// Runs last, after the menu and content are in place.
		checkForUpdate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// the sixth menu item toggles between log in and log out
		if (App.isLoggedIn()) {
			mSlidingMenu.getMenuItems(
					0).get(5).setTitle("登出");
		} else {
			mSlidingMenu.getMenuItems(
					0).get(5).setTitle("登录");
		}
	}
}
