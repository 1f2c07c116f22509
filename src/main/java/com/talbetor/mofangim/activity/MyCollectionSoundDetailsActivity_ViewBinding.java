/*
 * Binds MyCollectionSoundDetailsActivity's ten views to its fields and connects only iv_more to a
 * click handler, which calls the activity's no-argument onClick. The sound row ll_sound is bound
 * as a plain field. Its tap handler is attached by the activity itself in initData, so unbind does
 * not remove it. Only ivMoreView is kept for listener cleanup, and unbind may run a single time.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class MyCollectionSoundDetailsActivity_ViewBinding implements Unbinder {
  private MyCollectionSoundDetailsActivity target;

  /**
   * The only view whose listener this binding installs and therefore must detach.
   */
  private View ivMoreView;

  public MyCollectionSoundDetailsActivity_ViewBinding(MyCollectionSoundDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionSoundDetailsActivity_ViewBinding(final MyCollectionSoundDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because this screen has a single bound click target; the
        // tapped view p0 is ignored.
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSoundLength = Utils.findRequiredViewAsType(source, R.id.tv_sound_length, "field 'tvSoundLength'", TextView.class);
    // The field name differs from the id: iv_sound_icon lands in audioPlayImage, which the
    // playback code switches between the animation and the static icon.
    target.audioPlayImage = Utils.findRequiredViewAsType(source, R.id.iv_sound_icon, "field 'audioPlayImage'", ImageView.class);
    target.rlSound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionSoundDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, and the repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvSoundLength = null;
    // The playback completion callback checks this field for null, so a completion that arrives
    // after unbind skips the icon reset.
    target.audioPlayImage = null;
    target.rlSound = null;
    target.tvSource = null;
    target.tvTime = null;
    target.llSound = null;
    target.tvResource = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
