package com.vallelix.ui.view.infinitePager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shows which page of a pager is selected. The pager calls populateWithAdapter when its pages
 * change and toggleSelected when another page is selected.
 */
public abstract class PagerIndicator extends LinearLayout {

  public PagerIndicator(Context context) {
    super(context);
  }

  public PagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  abstract void populateWithAdapter(int numOfItems, int totalItemCount);

  abstract void toggleSelected(int oldSelectedPosition, int newSelectedPosition);
}
