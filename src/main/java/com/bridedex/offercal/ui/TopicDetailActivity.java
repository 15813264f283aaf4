/*
 * Shows a single topic that arrives as JSON in the intent. The screen has an action bar tinted
 * with an intent-supplied colour, a header with icon, name, follower count and subscribe checkbox,
 * and an articles or events fragment chosen by a type extra. onCreate binds the header from the
 * intent's copy. onResume prefers a copy from the "topic" CategoryDao, rebinding the header from
 * it, and otherwise requests the topic by id. The subscribe state comes from the topic when a user
 * is logged in and from App's guide-topic list otherwise.
 */
package com.bridedex.offercal.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.model.Topic.TopicRequestData;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;
import com.bridedex.offercal.ui.fragment.BaseFragment;
import com.bridedex.offercal.ui.fragment.EventsFragment;
import com.bridedex.offercal.util.ImageUrlUtil;
import com.bridedex.offercal.view.swipeback.SwipeBackActivity;
import com.makeramen.RoundedImageView;

public class TopicDetailActivity extends SwipeBackActivity {

	@InjectView(R.id.actionbar)
	RelativeLayout mActionbarLayout;

	@InjectView(R.id.actionbar_title)
	TextView mActionbarTitle;

	@InjectView(R.id.actionbar_back)
	ImageButton mActionbarBack;

	@InjectView(R.id.topic_header_icon)
	RoundedImageView mRoundedImageView;

	@InjectView(R.id.topic_header_title)
	TextView mTitleView;

	@InjectView(R.id.topic_header_count)
	TextView mCountView;

	@InjectView(R.id.topic_header_subscribe)
	CheckBox mSubscribe;

	/**
	 * Topic cache for category "topic", opened with the application context. onResume looks
	 * mTopic's id up in it.
	 */
	CategoryDao<Topic> mTopicCache;

	/**
	 * Parsed from the intent in onCreate and replaced by the cached copy in onResume when one
	 * exists. The header, action bar and fragment name all read it.
	 */
	Topic mTopic;

	private void setupActionBar() {
		mActionbarTitle.setText(mTopic.name);
		mActionbarBack.setOnClickListener(new TopicBackClickListener(this));
	}

	/**
	 * Called from onCreate and again whenever mTopic changes. The count line fills the topic_count
	 * format with the follower count as a string. A guest's checkbox is checked when the topic
	 * name appears in App's guide topics.
	 */
	final void bindTopicInfo() {
		mTitleView.setText(mTopic.name);
		mCountView.setText(String.format(getString(R.string.topic_count),
				String.valueOf(mTopic.counts.followers)));
		if (App.isLoggedIn()) {
			mSubscribe.setChecked(mTopic.subscribed);
		}
		else {
			mSubscribe.setChecked(App.getGuideTopics().contains(mTopic.name));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_detail);
		ButterKnife.inject(this);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		getSwipeBackLayout().setEdgeSize(displayMetrics.widthPixels / 2);
		mTopicCache = new CategoryDao<>(App.getContext(), "topic");

		String topicJson = getIntent().getStringExtra("topic_json");
		mTopic = new Topic().fromJson(topicJson);

		// The extra holds a colour resource id, not a colour, and defaults to
		// topic_background_default. It is resolved below for both the bar and the image
		// placeholder.
		final int defaultBackgroundColorId = getIntent().getIntExtra(
				"default_background_color", R.color.topic_background_default);
		mActionbarLayout.setBackgroundColor(getResources().getColor(defaultBackgroundColorId));

		setupActionBar();
		bindTopicInfo();

		mSubscribe.setOnClickListener(new TopicSubscribeClickListener(this));

		int avatarSize = (int) getResources().getDimension(R.dimen.topic_icon_size);
		// Asks for the avatar at the icon's pixel size in both dimensions, for example 96 by 96 if
		// topic_icon_size resolves to 96 px.
		String avatarUrl = ImageUrlUtil.addSizeSuffix(mTopic.avatar, "AndroidTopicInfonol", avatarSize, avatarSize);
		ColorDrawable color = new ColorDrawable(getResources().getColor(defaultBackgroundColorId));

		// The background colour is shown while loading and for an empty URI. The image is cached
		// in memory and on disk and decoded as RGB_565, two bytes per pixel.
		DisplayImageOptions options = new Builder()
				.showImageOnLoading(color)
				.showImageForEmptyUri(color)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatarUrl, mRoundedImageView, options);

		android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
		String type = getIntent().getStringExtra("topic_type");
		BaseFragment fragment;
		String name = mTopic.name;
		// "type_event_topics" gives an events list. "type_article_topics" and any other value give
		// an articles list named after the topic.
		switch(type) {
			case "type_article_topics": {
				fragment = ArticlesFragment.newInstance(name);
				break;
			}
			case "type_event_topics": {
				fragment = EventsFragment.newInstance(name);
				break;
			}
			default: {
				fragment = ArticlesFragment.newInstance(name);
			}
		}
		// Added into topic_details_content with add rather than replace.
		fragmentManager.beginTransaction().add(R.id.topic_details_content, fragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A non-null cached topic replaces mTopic and rebinds the header. Otherwise a GET by id is
		// queued, and TopicLoadResponseListener receives the result.
		Topic cachedTopic = mTopicCache.findById(mTopic.id, new Topic());
		if (cachedTopic != null) {
			mTopic = cachedTopic;
			bindTopicInfo();
		}
		else {
			GsonRequest<TopicRequestData> getTopicRequest = new GsonRequest<>("https://api.app-backend.example/"
					+ "core/v1/topics/" + mTopic.id,
					TopicRequestData.class, new TopicLoadResponseListener(this),
					new TopicLoadErrorListener(this));
			addRequest(getTopicRequest);
		}
	}
}
