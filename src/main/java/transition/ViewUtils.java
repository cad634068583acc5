package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.leanback.widget.z_2;

public abstract class ViewUtils {
   public static ViewUtilsImpl impl;
   public static final z_2 TRANSLATION_ALPHA;

   static {
      // The implementation is chosen once, at class load, by API level. From then on all calls
      // delegate to it.
      if (Build.VERSION.SDK_INT >= 29) {
         impl = new ViewUtilsApi29();
      } else {
         impl = new ViewUtilsImpl();
      }

      TRANSLATION_ALPHA = new z_2(10, Float.class, "translationAlpha");
      // This instance is created but not stored.
      new z_2(11, Rect.class, "clipBounds");
   }

   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      impl.setLeftTopRightBottom(view, left, top, right, bottom);
   }

   public static void setTransitionVisibility(View view, int visibility) {
      impl.setTransitionVisibility(view, visibility);
   }
}
