/*
 * Every kind expects a target of one particular type, and a mismatched pair fails with
 * ClassCastException only when the matching callback fires. Callbacks with no case for the current
 * kind fall through to AnimatorListenerAdapter's empty implementations. Objects of several types
 * can therefore share this single listener class.
 */
package app.receipt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.animation.ViewAnimationCallback;
import app.chart.ChartData;
import app.database.ActionCallable;
import app.effects.EffectAnimator;
import app.entry.EntryAnimationListener;
import app.entry.OnEntryClickListener;
import app.motion.AnimatedEntry;
import app.runtime.Checks;
import app.session.SessionScreen;
import app.transition.TransitionRunner;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;

// One listener class for several animation owners; kind selects how target is treated.
public final class TypedAnimatorListener extends AnimatorListenerAdapter {
   public final int kind;
   public final Object target;

   public TypedAnimatorListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Fixes kind at 8, so the callback receives onStart, onEnd and onCancel.
    */
   public TypedAnimatorListener(ViewAnimationCallback callback, View view) {
      super();
      this.kind = 8;
      this.target = callback;
   }

   public void onAnimationCancel(Animator animator) {
      switch (this.kind) {
         // Cancel and end do the same reset for kind 3, so the layout's state is cleared however
         // the animation stops.
         case 3:
            ActionBarOverlayLayout layout = (ActionBarOverlayLayout)this.target;
            layout.F = null;
            layout.s = false;
            break;
         case 8:
            ((ViewAnimationCallback)this.target).onCancel();
            break;
         default:
            super.onAnimationCancel(animator);
      }

   }

   public void onAnimationEnd(Animator animator) {
      switch (this.kind) {
         case 0:
            // A null animator fails this check before the callable runs.
            Checks.checkParameterNotNull(animator, "animation");
            ((ActionCallable)this.target).call();
            break;
         case 1:
            ChartData chart = (ChartData)this.target;
            chart.view.setTranslationY(0.0F);
            chart.setOffset(0.0F);
            break;
         case 2:
         // Kind 2 shares the default branch here and in start and cancel, so it only reacts to
         // repeats.
         default:
            super.onAnimationEnd(animator);
            break;
         case 3:
            ActionBarOverlayLayout layout = (ActionBarOverlayLayout)this.target;
            layout.F = null;
            layout.s = false;
            break;
         case 4:
            ((TransitionRunner)this.target).finish();
            // Removing this listener after finish stops it from firing again if the same animator
            // is started later.
            animator.removeListener(this);
            break;
         case 5:
            ((SessionScreen)this.target).overlay.setVisibility(View.GONE);
            break;
         case 6:
            AnimatedEntry entry = (AnimatedEntry)this.target;
            // Listeners are copied before the loop, so one that adds or removes entry listeners
            // inside onEnd does not disturb the iteration.
            ArrayList listeners = new ArrayList(entry.listeners);
            int count = listeners.size();

            for(int index = 0; index < count; ++index) {
               ((EntryAnimationListener)listeners.get(index)).onEnd(entry);
            }
            break;
         case 7:
            SideSheetBehavior sideSheet = (SideSheetBehavior)this.target;
            sideSheet.w(5);
            if (sideSheet.p != null && sideSheet.p.get() != null) {
               ((View)sideSheet.p.get()).requestLayout();
            }
            break;
         case 8:
            ((ViewAnimationCallback)this.target).onEnd();
            break;
         case 9:
            EffectAnimator effect = (EffectAnimator)this.target;
            // prepare runs before start each time the previous run ends, so effect.animator begins
            // its next run from whatever state prepare sets up.
            effect.prepare();
            effect.animator.start();
            break;
         case 10:
            ((HideBottomViewOnScrollBehavior)this.target).k = null;
            break;
         case 11:
            ((HideViewOnScrollBehavior)this.target).k = null;
            break;
         case 12:
            BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.target;
            bottomSheet.J(5);
            if (bottomSheet.W != null && bottomSheet.W.get() != null) {
               ((View)bottomSheet.W.get()).requestLayout();
            }
      }

   }

   public void onAnimationRepeat(Animator animator) {
      switch (this.kind) {
         case 2:
            super.onAnimationRepeat(animator);
            // Example with three values, starting at index 0: successive repeats give 1, 2, 0, 1,
            // and updated is set to true on every repeat.
            OnEntryClickListener indicator = (OnEntryClickListener)this.target;
            // Cycle to the next entry on every repeat.
            indicator.index = (indicator.index + 1) % indicator.spec.values.length;
            indicator.updated = true;
            break;
         default:
            super.onAnimationRepeat(animator);
      }

   }

   public void onAnimationStart(Animator animator) {
      switch (this.kind) {
         // Uses the same copy-then-notify pattern as on end, so entry listeners get onStart and
         // onEnd in list order.
         case 6:
            AnimatedEntry entry = (AnimatedEntry)this.target;
            ArrayList listeners = new ArrayList(entry.listeners);
            int count = listeners.size();

            for(int index = 0; index < count; ++index) {
               ((EntryAnimationListener)listeners.get(index)).onStart(entry);
            }
            break;
         case 8:
            ((ViewAnimationCallback)this.target).onStart();
            break;
         default:
            super.onAnimationStart(animator);
      }

   }
}
