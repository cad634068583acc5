/*
 * Routes the view changes used by transitions to an implementation chosen once at class load:
 * ViewUtilsApi29 on API 29 and later, ViewUtilsImpl below that. TRANSITION_ALPHA exposes the
 * transition alpha as a Property, so animators can read and set it through impl.
 * setLeftTopRightBottom and setTransitionVisibility pass straight to impl.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public abstract class ViewUtils {
   /**
    * impl is a public, non-final static, so replacing it changes every later call, including those
    * made through TRANSITION_ALPHA.
    */
   public static ViewUtilsImpl impl;
   public static final Property<View, Float> TRANSITION_ALPHA;

   static {
      if (Build.VERSION.SDK_INT >= 29) {
         impl = new ViewUtilsApi29();
      } else {
         impl = new ViewUtilsImpl();
      }

      // Reads and writes the transition alpha through the chosen implementation.
      TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
         @Override
         public Float get(View view) {
            return impl.getTransitionAlpha(view);
         }

         @Override
         public void set(View view, Float alpha) {
            impl.setTransitionAlpha(view, alpha);
         }
      };
      new Property<View, Rect>(Rect.class, "clipBounds") {
         @Override
         public Rect get(View view) {
            return view.getClipBounds();
         }

         @Override
         public void set(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
         }
      };
   }

   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      impl.setLeftTopRightBottom(view, left, top, right, bottom);
   }

   public static void setTransitionVisibility(View view, int visibility) {
      impl.setTransitionVisibility(view, visibility);
   }
}
