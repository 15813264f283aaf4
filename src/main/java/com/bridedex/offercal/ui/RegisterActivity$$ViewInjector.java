/*
 * Fills RegisterActivity's seven view fields from the layout and clears them again. The fields are
 * the back button, login button, first name, last name, email, password and register button.
 * inject resolves each by resource id with the ButterKnife finder, which throws if a required view
 * is missing. reset sets the same fields back to null.
 */
package com.bridedex.offercal.ui;

import butterknife.ButterKnife;

import com.bridedex.offercal.R;

public class RegisterActivity$$ViewInjector {

  /**
   * Every view is looked up in source, which is the activity here. The quoted name only appears in
   * the error message when the id has no view.
   */
  public static void inject(ButterKnife.Finder finder, com.bridedex.offercal.ui.RegisterActivity target, Object source) {
    target.mBackButton = (android.widget.ImageButton) finder.findRequiredView(source, R.id.register_back_button, "field 'mBackButton'");
    target.mLoginButton = (android.widget.Button) finder.findRequiredView(source, R.id.register_login_button, "field 'mLoginButton'");
    target.mFirstNameEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.register_firstname_textbox, "field 'mFirstNameEditText'");
    target.mLastNameEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.register_lastname_textbox, "field 'mLastNameEditText'");
    target.mEmailEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.register_email_textbox, "field 'mEmailEditText'");
    target.mPasswordEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.register_password_textbox, "field 'mPasswordEditText'");
    target.mRegisterButton = (android.widget.Button) finder.findRequiredView(source, R.id.register_register_button, "field 'mRegisterButton'");
  }

  /**
   * Nulls only the injected fields. The activity's listeners and other state are left unchanged.
   */
  public static void reset(com.bridedex.offercal.ui.RegisterActivity target) {
    target.mBackButton = null;
    target.mLoginButton = null;
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mRegisterButton = null;
  }
}
