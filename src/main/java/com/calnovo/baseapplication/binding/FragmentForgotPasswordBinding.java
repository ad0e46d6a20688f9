/*
 * Binds the forgot-password screen under a RelativeLayout root. inflate builds the tree and
 * optionally attaches it. bind resolves seven required views by id into final fields: the back
 * button, the email field and its layout, the description and title texts, the send button and the
 * title container. Lookups stop at the first miss and throw a NullPointerException carrying that
 * view's resource name.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.creative.machine.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTip;

  @NonNull
  public final TextView forgotPasswordDescription;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final CalnovoConversionButton sendButton;

  /**
   * Filled from an id lookup, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private; reached only through bind after every view is found.
   */
  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailTip, @NonNull TextView forgotPasswordDescription,
      @NonNull TextView forgotPasswordTitle, @NonNull CalnovoConversionButton sendButton,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotPasswordDescription = forgotPasswordDescription;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.sendButton = sendButton;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView, not by the inflater, because the inflater would then return the
   * parent instead of the root; a given parent still supplies LayoutParams.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only after all seven lookups succeed, so a wrong root type
   * surfaces as ClassCastException, not as a missing id.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With back_button and email_field present but email_tip absent, the block exits with id equal
    // to email_tip and the remaining four ids are never checked.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      TextInputLayout emailTip = rootView.findViewById(id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.forgot_password_description;
      TextView forgotPasswordDescription = rootView.findViewById(id);
      if (forgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = rootView.findViewById(id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      CalnovoConversionButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, backButton, emailField,
          emailTip, forgotPasswordDescription, forgotPasswordTitle, sendButton, titleContainer);
    }
    // The message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
