/*
 * Binds the item_weather_card layout to typed references for its two inner ConstraintLayouts,
 * title icon and four text views. inflate creates the view tree and passes the root to bind, which
 * finds every child by id in a fixed order and only then calls the private constructor. The result
 * is an immutable holder whose fields never change after binding, with the root exposed through
 * getRoot as a ConstraintLayout. A layout that lacks any of the seven ids makes bind throw a
 * NullPointerException naming the first missing one.
 */
package com.oplus.rom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coui.appcompat.textview.COUITextView;
import com.oplus.rom.R;

public final class ItemWeatherCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCardWeather;

  @NonNull
  public final ConstraintLayout clCardWeatherInside;

  @NonNull
  public final ImageView ivWeatherTitle;

  @NonNull
  public final COUITextView tvWeatherLocal;

  @NonNull
  public final COUITextView tvWeatherTemperature;

  @NonNull
  public final COUITextView tvWeatherTitle;

  @NonNull
  public final COUITextView tvWeatherType;

  private ItemWeatherCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardWeather, @NonNull ConstraintLayout clCardWeatherInside,
      @NonNull ImageView ivWeatherTitle, @NonNull COUITextView tvWeatherLocal,
      @NonNull COUITextView tvWeatherTemperature, @NonNull COUITextView tvWeatherTitle,
      @NonNull COUITextView tvWeatherType) {
    this.rootView = rootView;
    this.clCardWeather = clCardWeather;
    this.clCardWeatherInside = clCardWeatherInside;
    this.ivWeatherTitle = ivWeatherTitle;
    this.tvWeatherLocal = tvWeatherLocal;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeatherTitle = tvWeatherTitle;
    this.tvWeatherType = tvWeatherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // only supplies layout params. Passing attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_weather_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both cl_card_weather and
      // tv_weather_type are absent, only cl_card_weather is named in the exception.
      id = R.id.cl_card_weather;
      ConstraintLayout clCardWeather = ViewBindings.findChildViewById(rootView, id);
      if (clCardWeather == null) {
        break missingId;
      }

      id = R.id.cl_card_weather_inside;
      ConstraintLayout clCardWeatherInside = ViewBindings.findChildViewById(rootView, id);
      if (clCardWeatherInside == null) {
        break missingId;
      }

      id = R.id.iv_weather_title;
      ImageView ivWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_local;
      COUITextView tvWeatherLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocal == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      COUITextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_title;
      COUITextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_type;
      COUITextView tvWeatherType = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of this layout; any other view class
      // makes the cast throw ClassCastException.
      return new ItemWeatherCardBinding((ConstraintLayout) rootView, clCardWeather,
          clCardWeatherInside, ivWeatherTitle, tvWeatherLocal, tvWeatherTemperature,
          tvWeatherTitle, tvWeatherType);
    }
    // id was last set before the failed lookup, so getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
