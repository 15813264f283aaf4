/*
 * Shows the login screen as a swipe-back activity. onCreate inflates the layout, injects the
 * views, sets the swipe edge to half the display width and then attaches the close, register and
 * login click handlers. The two factory methods hand out Volley callbacks typed to
 * UserRequestData, and the error factory overrides the parent's. Every listener object is given
 * this activity.
 */
package com.bridedex.offercal.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.User.UserRequestData;
import com.bridedex.offercal.view.swipeback.SwipeBackActivity;

public class LoginActivity extends SwipeBackActivity {

	@InjectView(R.id.login_close_button)
	ImageButton mBackButton;

	@InjectView(R.id.login_register_button)
	Button mRegisterButton;

	@InjectView(R.id.login_username_textbox)
	EditText mUsernameEditText;

	@InjectView(R.id.login_password_textbox)
	EditText mPasswordEditText;

	@InjectView(R.id.login_login_button)
	Button mLoginButton;

	/**
	 * Built when the instance is constructed, before any view exists, and attached to the login
	 * button only at the end of onCreate.
	 */
	private View.OnClickListener mLoginClickListener =
			new LoginClickListener(this);

	private void setupClickListeners() {
		mBackButton.setOnClickListener(new LoginBackClickListener(this));
		mRegisterButton.setOnClickListener(new OpenRegisterClickListener(this));
	}

	final com.android.volley.Response.Listener<UserRequestData> createResponseListener() {
		return new LoginSuccessListener(this);
	}

	@Override
	protected com.android.volley.Response.ErrorListener createErrorListener() {
		return new LoginErrorListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Must follow setContentView, because injection looks the views up in the inflated layout.
		// The listener setup below depends on these fields being non-null.
		ButterKnife.inject(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The edge is half the display width, so 540 px on a 1080 px wide screen.
		getSwipeBackLayout().setEdgeSize(dm.widthPixels / 2);
		setupClickListeners();
		mLoginButton.setOnClickListener(mLoginClickListener);
	}

}
