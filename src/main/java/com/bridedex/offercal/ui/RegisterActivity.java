/*
 * Shows the registration screen as a swipe-back activity, built the same way as the login screen.
 * onCreate inflates the layout, injects the seven views and sets the swipe edge to half the
 * display width. It then wires the back and login buttons, and finally the register button. The
 * response and error factories supply Volley callbacks typed to UserRequestData, and each callback
 * object is given this activity.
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

public class RegisterActivity extends SwipeBackActivity {

	@InjectView(R.id.register_back_button)
	ImageButton mBackButton;

	@InjectView(R.id.register_login_button)
	Button mLoginButton;

	@InjectView(R.id.register_firstname_textbox)
	EditText mFirstNameEditText;

	@InjectView(R.id.register_lastname_textbox)
	EditText mLastNameEditText;

	@InjectView(R.id.register_email_textbox)
	EditText mEmailEditText;

	@InjectView(R.id.register_password_textbox)
	EditText mPasswordEditText;

	@InjectView(R.id.register_register_button)
	Button mRegisterButton;

	/**
	 * Constructed with the instance before onCreate and attached only after injection has filled
	 * mRegisterButton.
	 */
	private View.OnClickListener mRegisterClickListener =
			new RegisterSubmitListener(this);

	private void setupClickListeners() {
		mBackButton.setOnClickListener(new RegisterBackListener(this));
		// The login button gets a cancel listener here, not a listener that submits a login.
		mLoginButton.setOnClickListener(new RegisterCancelListener(this));
	}

	final com.android.volley.Response.Listener<UserRequestData> createResponseListener() {
		return new RegisterResponseListener(this);
	}

	@Override
	protected com.android.volley.Response.ErrorListener createErrorListener() {
		return new RegisterErrorListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.inject(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Swipe-back tracking uses half the display width, for example 360 px on a 720 px wide
		// screen.
		getSwipeBackLayout().setEdgeSize(dm.widthPixels / 2);
		setupClickListeners();
		// Attached last, once all text fields are injected.
		mRegisterButton.setOnClickListener(mRegisterClickListener);
	}
}
