/*
 * View binding for the feedback layout. inflate creates the view tree, and bind finds the cancel
 * icon, the text field and the submit button under its root. bind fails fast with the resource
 * name of the first view it cannot find. The root LinearLayout also serves as the feedback field.
 */
package com.pelbenor.uibase.databinding;

// Written as the Android binding compiler would for R.layout.fragment_feedback.
public final class FragmentFeedbackBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.LinearLayout feedback;
  public final android.widget.ImageView feenbackCancel;
  public final android.widget.EditText feedbackText;
  public final android.widget.TextView feedbackSubmit;

  private FragmentFeedbackBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout feedback, android.widget.ImageView feenbackCancel, android.widget.EditText feedbackText, android.widget.TextView feedbackSubmit) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.feenbackCancel = feenbackCancel;
    this.feedbackText = feedbackText;
    this.feedbackSubmit = feedbackSubmit;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedbackBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own root rather than the
    // parent. Attaching happens afterwards through addView.
    android.view.View root = inflater.inflate(com.pelbenor.uibase.R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedbackBinding bind(android.view.View rootView) {
    // Holds the ID currently being searched, so that after a break the error names the view that
    // was not found.
    int id;
    missingId: {
      // The root is cast directly; a root that is not a LinearLayout throws ClassCastException.
      android.widget.LinearLayout feedback = (android.widget.LinearLayout) rootView;
      id = com.pelbenor.uibase.R.id.feenback_cancel;
      android.widget.ImageView feenbackCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feenbackCancel == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.feedback_text;
      android.widget.EditText feedbackText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.feedback_submit;
      android.widget.TextView feedbackSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }
      return new FragmentFeedbackBinding((android.widget.LinearLayout) rootView, feedback, feenbackCancel, feedbackText, feedbackSubmit);
    }
    // Reached only through a break. For example, if feedback_text is absent, id still holds that
    // ID and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
