package transition;

import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
   public static final TransitionSet defaultTransition;
   public static final ThreadLocal runningTransitions;
   public static final ArrayList pendingTransitions;

   static {
      // The children are added in this order and run one after another: fade out, move, fade in.
      TransitionSet transitionSet = new TransitionSet();
      transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
      transitionSet.addTransition(new Fade(Fade.OUT));
      transitionSet.addTransition(new ChangeBounds());
      transitionSet.addTransition(new Fade(Fade.IN));
      defaultTransition = transitionSet;
      runningTransitions = new ThreadLocal();
      pendingTransitions = new ArrayList();
   }

   /**
    * Only one pending transition per scene root is accepted, and a root that has not been laid out
    * yet is skipped because there are no start values to capture. androidx.transition does the
    * pending check, pauses the transitions already running on the root, captures the start values
    * of a clone and registers its attach/pre-draw listener.
    */
   public static void beginDelayedTransition(FrameLayout sceneRoot, Transition transition) {
      Transition source = transition;
      if (transition == null) {
         source = defaultTransition;
      }
      androidx.transition.TransitionManager.beginDelayedTransition(sceneRoot, source);
   }

   /**
    * There is one map per thread, held weakly. If it has been collected, a new empty map is
    * created and stored.
    */
   public static ArrayMap getRunningTransitions() {
      ThreadLocal threadLocal = runningTransitions;
      Reference reference = (WeakReference)threadLocal.get();
      if (reference != null) {
         ArrayMap cached = (ArrayMap)reference.get();
         if (cached != null) {
            return cached;
         }
      }

      ArrayMap map = new ArrayMap();
      threadLocal.set(new WeakReference(map));
      return map;
   }
}
