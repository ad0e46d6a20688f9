/*
 * Maps the signup fragment layout to typed fields so callers can reach its inputs without id
 * lookups. The whole layout scrolls: its root is a ScrollView, also exposed as signupScroll. Most
 * inputs come in pairs of an edit field and an NNTextInputLayout wrapper, for account id, first
 * and last name, email, password and confirmation. The layout also holds the create-account
 * button, a close icon, a marketing opt-out checkbox, a terms-of-service text, an
 * extra-auth-options RecyclerView and three RelativeLayout containers. inflate defers to bind,
 * which checks every required child in a fixed order and throws on the first absent one.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.textfield.TextInputEditText;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.baseapplication.user.presentation.view.custom.NNTextInputLayout;

public final class SignupFormBinding implements ViewBinding {
  /**
   * Same object as signupScroll; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText accountIdField;

  /**
   * Each edit field is matched by an NNTextInputLayout tip. bind requires both views of each pair,
   * so a layout that drops either one makes it throw.
   */
  @NonNull
  public final NNTextInputLayout accountIdTip;

  @NonNull
  public final RelativeLayout checkboxContainer;

  @NonNull
  public final TextView checkboxDescription;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as PasswordTextInputEditText rather than TextInputEditText. The views with ids
   * password_field and confirm_password_field must be that class in the layout, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText confirmPasswordField;

  @NonNull
  public final NNTextInputLayout confirmPasswordTip;

  @NonNull
  public final CalnovoConversionButton createAccountButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final NNTextInputLayout emailTip;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final NNTextInputLayout firstNameTip;

  /**
   * bind sets no adapter on this list, so it shows no items until a caller attaches one.
   */
  @NonNull
  public final RecyclerView fragmentSignupFormExtraAuthOptionsRv;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final NNTextInputLayout lastNameTip;

  /**
   * Bound as a CheckBox, so callers can read its checked state without a cast.
   */
  @NonNull
  public final CheckBox optOutMarketingCheckbox;

  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final NNTextInputLayout passwordTip;

  @NonNull
  public final TextView signUpDescription;

  @NonNull
  public final TextView signUpTitle;

  /**
   * Not looked up by id: bind casts rootView, so this field is the root ScrollView itself and not
   * a nested scroller.
   */
  @NonNull
  public final ScrollView signupScroll;

  @NonNull
  public final TextView termsOfServiceButton;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Takes every view already resolved. Being private, it is reached only from bind, which checks
   * each lookup for null before calling it.
   */
  private SignupFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText accountIdField, @NonNull NNTextInputLayout accountIdTip,
      @NonNull RelativeLayout checkboxContainer, @NonNull TextView checkboxDescription,
      @NonNull ImageView closeButton, @NonNull PasswordTextInputEditText confirmPasswordField,
      @NonNull NNTextInputLayout confirmPasswordTip,
      @NonNull CalnovoConversionButton createAccountButton, @NonNull TextInputEditText emailField,
      @NonNull NNTextInputLayout emailTip, @NonNull TextInputEditText firstNameField,
      @NonNull NNTextInputLayout firstNameTip,
      @NonNull RecyclerView fragmentSignupFormExtraAuthOptionsRv,
      @NonNull TextInputEditText lastNameField, @NonNull NNTextInputLayout lastNameTip,
      @NonNull CheckBox optOutMarketingCheckbox, @NonNull PasswordTextInputEditText passwordField,
      @NonNull NNTextInputLayout passwordTip, @NonNull TextView signUpDescription,
      @NonNull TextView signUpTitle, @NonNull ScrollView signupScroll,
      @NonNull TextView termsOfServiceButton, @NonNull RelativeLayout titleContainer,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.accountIdField = accountIdField;
    this.accountIdTip = accountIdTip;
    this.checkboxContainer = checkboxContainer;
    this.checkboxDescription = checkboxDescription;
    this.closeButton = closeButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordTip = confirmPasswordTip;
    this.createAccountButton = createAccountButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.firstNameField = firstNameField;
    this.firstNameTip = firstNameTip;
    this.fragmentSignupFormExtraAuthOptionsRv = fragmentSignupFormExtraAuthOptionsRv;
    this.lastNameField = lastNameField;
    this.lastNameTip = lastNameTip;
    this.optOutMarketingCheckbox = optOutMarketingCheckbox;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signUpDescription = signUpDescription;
    this.signUpTitle = signUpTitle;
    this.signupScroll = signupScroll;
    this.termsOfServiceButton = termsOfServiceButton;
    this.titleContainer = titleContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, starting with the account id pair. id is reassigned before
      // each one, so the failure path always has the id that was absent.
      id = R.id.accountId_field;
      TextInputEditText accountIdField = rootView.findViewById(id);
      if (accountIdField == null) {
        break missingId;
      }

      id = R.id.accountId_tip;
      NNTextInputLayout accountIdTip = rootView.findViewById(id);
      if (accountIdTip == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      RelativeLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_description;
      TextView checkboxDescription = rootView.findViewById(id);
      if (checkboxDescription == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_field;
      PasswordTextInputEditText confirmPasswordField = rootView.findViewById(id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.confirm_password_tip;
      NNTextInputLayout confirmPasswordTip = rootView.findViewById(id);
      if (confirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      CalnovoConversionButton createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      NNTextInputLayout emailTip = rootView.findViewById(id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.firstName_field;
      TextInputEditText firstNameField = rootView.findViewById(id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstName_tip;
      NNTextInputLayout firstNameTip = rootView.findViewById(id);
      if (firstNameTip == null) {
        break missingId;
      }

      id = R.id.fragment_signup_form_extra_auth_options_rv;
      RecyclerView fragmentSignupFormExtraAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSignupFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.lastName_field;
      TextInputEditText lastNameField = rootView.findViewById(id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastName_tip;
      NNTextInputLayout lastNameTip = rootView.findViewById(id);
      if (lastNameTip == null) {
        break missingId;
      }

      id = R.id.opt_out_marketing_checkbox;
      CheckBox optOutMarketingCheckbox = rootView.findViewById(id);
      if (optOutMarketingCheckbox == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordTextInputEditText passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      NNTextInputLayout passwordTip = rootView.findViewById(id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_up_description;
      TextView signUpDescription = rootView.findViewById(id);
      if (signUpDescription == null) {
        break missingId;
      }

      id = R.id.sign_up_title;
      TextView signUpTitle = rootView.findViewById(id);
      if (signUpTitle == null) {
        break missingId;
      }

      // This root cast comes after the sign_up_title lookup. If sign_up_title is missing, the
      // missing-view error is thrown even when the root is not a ScrollView.
      ScrollView signupScroll = (ScrollView) rootView;

      id = R.id.terms_of_service_button;
      TextView termsOfServiceButton = rootView.findViewById(id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reaching here means all 23 lookups and the root cast succeeded. rootView is passed twice,
      // once as the root and once as signupScroll.
      return new SignupFormBinding((ScrollView) rootView, accountIdField, accountIdTip,
          checkboxContainer, checkboxDescription, closeButton, confirmPasswordField,
          confirmPasswordTip, createAccountButton, emailField, emailTip, firstNameField,
          firstNameTip, fragmentSignupFormExtraAuthOptionsRv, lastNameField, lastNameTip,
          optOutMarketingCheckbox, passwordField, passwordTip, signUpDescription, signUpTitle,
          signupScroll, termsOfServiceButton, titleContainer, viewContainer);
    }
    // For example, in a layout where email_field exists but email_tip does not, bind stops at
    // email_tip and the message names it. Later ids such as password_field are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
