/*
 * Binds the layout_sym_ripelistener layout to typed fields under a FrameLayout root: a text input,
 * six pairs of colour and colour-selected views, four option rows with indicator images, a preview
 * card and text, a show button, two seek bars and a title bar. Both inflate methods end in bind,
 * which resolves twenty-seven children by id in a fixed order. bind constructs the binding only
 * when all of them are found; otherwise it throws with the name of the first missing id. The root
 * is reachable both through getRoot and through the tabtwo field.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymRipelistenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText bulletInput;

  /**
   * Each colour has two separate views, the plain one and its Selected counterpart, and bind
   * requires all twelve. Both members of each pair are typed as plain View, so no class check is
   * made on them.
   */
  @NonNull
  public final View colorBlack;

  @NonNull
  public final View colorBlackSelected;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorGreenSelected;

  @NonNull
  public final View colorOrange;

  @NonNull
  public final View colorOrangeSelected;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorRedSelected;

  @NonNull
  public final View colorWhite;

  @NonNull
  public final View colorWhiteSelected;

  @NonNull
  public final View colorYellow;

  @NonNull
  public final View colorYellowSelected;

  /**
   * Each of the four option rows (landscape, portrait, scroll and static) has a matching ImageView
   * indicator field. bind looks up each row just before its indicator.
   */
  @NonNull
  public final LinearLayout landscapeOption;

  @NonNull
  public final ImageView landscapeOptionIndicator;

  @NonNull
  public final LinearLayout portraitOption;

  @NonNull
  public final ImageView portraitOptionIndicator;

  /**
   * previewCard and previewText are separate lookups, so the layout needs both ids even if the
   * text sits inside the card.
   */
  @NonNull
  public final FrameLayout previewCard;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final LinearLayout scrollOption;

  @NonNull
  public final ImageView scrollOptionIndicator;

  @NonNull
  public final FrameLayout showButton;

  /**
   * The binding holds only the references to the two seek bars; it sets no range, progress or
   * listener on either one.
   */
  @NonNull
  public final SeekBar sizeSeekbar;

  @NonNull
  public final SeekBar speedSeekbar;

  @NonNull
  public final LinearLayout staticOption;

  @NonNull
  public final ImageView staticOptionIndicator;

  /**
   * This field is not a child lookup. bind assigns it the root view itself, so tabtwo and
   * getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout tabtwo;

  /**
   * BaseTitleLayout comes from the uibase library and is required like every other child.
   */
  @NonNull
  public final BaseTitleLayout title;

  /**
   * The constructor is private, so instances come only from bind after all twenty-seven lookups
   * have succeeded. The argument order must match the order in bind's return statement: thirteen
   * parameters share the type View, and swapping two of them would compile without error.
   */
  private LayoutSymRipelistenerBinding(@NonNull FrameLayout rootView,
      @NonNull EditText bulletInput, @NonNull View colorBlack,
      @NonNull View colorBlackSelected, @NonNull View colorGreen,
      @NonNull View colorGreenSelected, @NonNull View colorOrange,
      @NonNull View colorOrangeSelected, @NonNull View colorRed,
      @NonNull View colorRedSelected, @NonNull View colorWhite,
      @NonNull View colorWhiteSelected, @NonNull View colorYellow,
      @NonNull View colorYellowSelected, @NonNull LinearLayout landscapeOption,
      @NonNull ImageView landscapeOptionIndicator, @NonNull LinearLayout portraitOption,
      @NonNull ImageView portraitOptionIndicator, @NonNull FrameLayout previewCard,
      @NonNull TextView previewText, @NonNull LinearLayout scrollOption,
      @NonNull ImageView scrollOptionIndicator, @NonNull FrameLayout showButton,
      @NonNull SeekBar sizeSeekbar, @NonNull SeekBar speedSeekbar,
      @NonNull LinearLayout staticOption, @NonNull ImageView staticOptionIndicator,
      @NonNull FrameLayout tabtwo, @NonNull BaseTitleLayout title) {
    this.rootView = rootView;
    this.bulletInput = bulletInput;
    this.colorBlack = colorBlack;
    this.colorBlackSelected = colorBlackSelected;
    this.colorGreen = colorGreen;
    this.colorGreenSelected = colorGreenSelected;
    this.colorOrange = colorOrange;
    this.colorOrangeSelected = colorOrangeSelected;
    this.colorRed = colorRed;
    this.colorRedSelected = colorRedSelected;
    this.colorWhite = colorWhite;
    this.colorWhiteSelected = colorWhiteSelected;
    this.colorYellow = colorYellow;
    this.colorYellowSelected = colorYellowSelected;
    this.landscapeOption = landscapeOption;
    this.landscapeOptionIndicator = landscapeOptionIndicator;
    this.portraitOption = portraitOption;
    this.portraitOptionIndicator = portraitOptionIndicator;
    this.previewCard = previewCard;
    this.previewText = previewText;
    this.scrollOption = scrollOption;
    this.scrollOptionIndicator = scrollOptionIndicator;
    this.showButton = showButton;
    this.sizeSeekbar = sizeSeekbar;
    this.speedSeekbar = speedSeekbar;
    this.staticOption = staticOption;
    this.staticOptionIndicator = staticOptionIndicator;
    this.tabtwo = tabtwo;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymRipelistenerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymRipelistenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only lends layout parameters; the addView
    // below then performs the attach. A true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_sym_ripelistener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymRipelistenerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block on a null result, leaving id set to the failed
    // child. The first missing child wins. For example, a layout lacking both colorRed and
    // sizeSeekbar reports colorRed, because that lookup comes first.
    missingId: {
      id = R.id.bulletInput;
      // Assigning to EditText casts the found view, so a child with this id but of another class
      // throws ClassCastException instead of the missing-view error.
      EditText bulletInput = ViewBindings.findChildViewById(rootView, id);
      if (bulletInput == null) {
        break missingId;
      }

      id = R.id.colorBlack;
      // View-typed lookups like this one perform no narrowing cast, so only a missing id can make
      // them fail.
      View colorBlack = ViewBindings.findChildViewById(rootView, id);
      if (colorBlack == null) {
        break missingId;
      }

      id = R.id.colorBlackSelected;
      View colorBlackSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorBlackSelected == null) {
        break missingId;
      }

      id = R.id.colorGreen;
      View colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.colorGreenSelected;
      View colorGreenSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorGreenSelected == null) {
        break missingId;
      }

      id = R.id.colorOrange;
      View colorOrange = ViewBindings.findChildViewById(rootView, id);
      if (colorOrange == null) {
        break missingId;
      }

      id = R.id.colorOrangeSelected;
      View colorOrangeSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorOrangeSelected == null) {
        break missingId;
      }

      id = R.id.colorRed;
      View colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.colorRedSelected;
      View colorRedSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorRedSelected == null) {
        break missingId;
      }

      id = R.id.colorWhite;
      View colorWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorWhite == null) {
        break missingId;
      }

      id = R.id.colorWhiteSelected;
      View colorWhiteSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorWhiteSelected == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.colorYellowSelected;
      View colorYellowSelected = ViewBindings.findChildViewById(rootView, id);
      if (colorYellowSelected == null) {
        break missingId;
      }

      id = R.id.landscapeOption;
      LinearLayout landscapeOption = ViewBindings.findChildViewById(rootView, id);
      if (landscapeOption == null) {
        break missingId;
      }

      id = R.id.landscapeOptionIndicator;
      ImageView landscapeOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (landscapeOptionIndicator == null) {
        break missingId;
      }

      id = R.id.portraitOption;
      LinearLayout portraitOption = ViewBindings.findChildViewById(rootView, id);
      if (portraitOption == null) {
        break missingId;
      }

      id = R.id.portraitOptionIndicator;
      ImageView portraitOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (portraitOptionIndicator == null) {
        break missingId;
      }

      id = R.id.previewCard;
      // previewCard and showButton are assigned to FrameLayout, so both ids must name FrameLayouts
      // or a ClassCastException follows.
      FrameLayout previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.scrollOption;
      LinearLayout scrollOption = ViewBindings.findChildViewById(rootView, id);
      if (scrollOption == null) {
        break missingId;
      }

      id = R.id.scrollOptionIndicator;
      ImageView scrollOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollOptionIndicator == null) {
        break missingId;
      }

      id = R.id.showButton;
      FrameLayout showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      // Both seek bars are cast to SeekBar, so a plain ProgressBar under these ids would fail the
      // cast.
      SeekBar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.speedSeekbar;
      SeekBar speedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbar == null) {
        break missingId;
      }

      id = R.id.staticOption;
      LinearLayout staticOption = ViewBindings.findChildViewById(rootView, id);
      if (staticOption == null) {
        break missingId;
      }

      id = R.id.staticOptionIndicator;
      ImageView staticOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (staticOptionIndicator == null) {
        break missingId;
      }

      // tabtwo is taken here, between staticOptionIndicator and title, without a lookup. For a
      // non-FrameLayout root, this cast throws ClassCastException before title is even checked.
      FrameLayout tabtwo = (FrameLayout) rootView;

      // title is the last child checked, so a layout missing only the title bar passes all
      // twenty-six earlier lookups and the tabtwo cast before failing here.
      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it is the same object already held by
      // tabtwo.
      return new LayoutSymRipelistenerBinding((FrameLayout) rootView, bulletInput, colorBlack,
          colorBlackSelected, colorGreen, colorGreenSelected, colorOrange, colorOrangeSelected,
          colorRed, colorRedSelected, colorWhite, colorWhiteSelected, colorYellow,
          colorYellowSelected, landscapeOption, landscapeOptionIndicator, portraitOption,
          portraitOptionIndicator, previewCard, previewText, scrollOption, scrollOptionIndicator,
          showButton, sizeSeekbar, speedSeekbar, staticOption, staticOptionIndicator, tabtwo, title);
    }
    // getResourceName turns the failed id into its full resource name. For example, a missing
    // speedSeekbar gives a message ending in id/speedSeekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
