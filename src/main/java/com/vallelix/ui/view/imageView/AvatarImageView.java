/*
 * Composite avatar widget that inflates one layout into itself and forwards simple calls to the
 * avatar image, an external-user badge and a loading spinner inside it. Every constructor ends in
 * init, so the children are found before any other method can run.
 */
package com.vallelix.ui.view.imageView;

import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import nl.vallelix.pathe.R;

public class AvatarImageView extends FrameLayout {
  private ImageView avatarImage;
  private ImageView externalIndicator;
  private ContentLoadingProgressBar loadingIndicator;

  public AvatarImageView(Context context) {
    super(context);
    init();
  }

  public AvatarImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Passing this as the root attaches the inflated children to this frame, so they can be found in
   * the returned view; an id missing from the layout leaves its field null, and the matching
   * method would then throw.
   */
  private void init() {
    View view = inflate(getContext(), R.layout.view_avatar, this);

    avatarImage = view.findViewById(R.id.avatar_image);
    externalIndicator = view.findViewById(R.id.external_user_icon);
    loadingIndicator = view.findViewById(R.id.loading_indicator);
  }

  public void setIsExternalUser(boolean isExternal) {
    // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
    externalIndicator.setVisibility(isExternal ? View.VISIBLE : View.GONE);
  }

  public void showLoading() {
    loadingIndicator.show();
  }

  public void hideLoading() {
    loadingIndicator.hide();
  }

  public ImageView getTarget() {
    return this.avatarImage;
  }

  public void clearColorFilter() {
    this.avatarImage.clearColorFilter();
  }

  public void setColorFilter(PorterDuffColorFilter colorFilter) {
    this.avatarImage.setColorFilter(colorFilter);
  }
}
