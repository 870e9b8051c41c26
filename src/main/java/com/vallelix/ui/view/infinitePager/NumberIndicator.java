/*
 * Page indicator that shows the current position as text: init adds one padded, centred, white
 * TextView, populateWithAdapter stores the total and formats the label, and toggleSelected reruns
 * it for the newly selected position.
 */
package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallelix.util.UiUtils;

import nl.vallelix.pathe.R;

public class NumberIndicator extends PagerIndicator {

  private TextView textView;
  private int totalItemCount;

  public NumberIndicator(Context context) {
    super(context);
    init(context);
  }

  public NumberIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // Six dp converted to pixels for the current screen density, used on all four sides.
    int padding = UiUtils.convertDpsToPixels(getContext(), 6);

    textView = new TextView(context);

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    textView.setLayoutParams(layoutParams);
    textView.setPadding(padding, padding, padding, padding);
    textView.setTextColor(ContextCompat.getColor(context, R.color.white));

    addView(textView);
  }

  @Override
  void populateWithAdapter(int numOfItems, int totalItemCount) {
    this.totalItemCount = totalItemCount;
    // The first argument is treated as a zero-based position, so position 0 of 5 items is
    // formatted with 1 and 5.
    String indicatorString = getContext().getString(R.string.PROGRESS_INDICATOR_LABEL, numOfItems + 1, totalItemCount);
    textView.setText(indicatorString);
  }

  @Override
  void toggleSelected(int oldSelectedPosition, int newSelectedPosition) {
    // The old position is ignored; the total comes from the last populateWithAdapter call and is 0
    // until one has happened.
    populateWithAdapter(newSelectedPosition, totalItemCount);
  }
}
