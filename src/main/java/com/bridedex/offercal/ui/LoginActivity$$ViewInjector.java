/*
 * Fills LoginActivity's five view fields from the layout and clears them again. inject finds each
 * view by its resource id through the ButterKnife finder, which throws when a required view is
 * absent. reset nulls the same five fields, so the activity stops holding references to the views.
 */
package com.bridedex.offercal.ui;

import butterknife.ButterKnife;

import com.bridedex.offercal.R;

public class LoginActivity$$ViewInjector {

  /**
   * Each found view is cast to its field's declared type. The quoted field name only labels the
   * error raised when that id has no view.
   */
  public static void inject(ButterKnife.Finder finder, com.bridedex.offercal.ui.LoginActivity target, Object source) {
    target.mBackButton = (android.widget.ImageButton) finder.findRequiredView(source, R.id.login_close_button, "field 'mBackButton'");
    target.mRegisterButton = (android.widget.Button) finder.findRequiredView(source, R.id.login_register_button, "field 'mRegisterButton'");
    target.mUsernameEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.login_username_textbox, "field 'mUsernameEditText'");
    target.mPasswordEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.login_password_textbox, "field 'mPasswordEditText'");
    target.mLoginButton = (android.widget.Button) finder.findRequiredView(source, R.id.login_login_button, "field 'mLoginButton'");
  }

  public static void reset(com.bridedex.offercal.ui.LoginActivity target) {
    target.mBackButton = null;
    target.mRegisterButton = null;
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
  }
}
