package transition;

import android.widget.FrameLayout;

import collection.RunningTransitionMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {
   public static final TransitionSet defaultTransition;
   public static final ThreadLocal runningTransitions;
   public static final ArrayList pendingTransitions;

   static {
      // The children are added in this order and run according to ordering 0.
      TransitionSet transitionSet = new TransitionSet();
      transitionSet.transitions = new ArrayList();
      transitionSet.started = false;
      transitionSet.ordering = 0;
      transitionSet.canRemoveViews = false;
      transitionSet.addTransition(new ChangeTransition(2));
      transitionSet.addTransition(new FadeTransition());
      transitionSet.addTransition(new ChangeTransition(1));
      defaultTransition = transitionSet;
      runningTransitions = new ThreadLocal();
      pendingTransitions = new ArrayList();
   }

   /**
    * Only one pending transition per scene root is accepted, and a root that has not been laid out
    * yet is skipped because there are no start values to capture.
    */
   public static void beginDelayedTransition(FrameLayout sceneRoot, Transition transition) {
      ArrayList pending = pendingTransitions;
      if (!pending.contains(sceneRoot) && sceneRoot.isLaidOut()) {
         pending.add(sceneRoot);
         Transition source = transition;
         if (transition == null) {
            source = defaultTransition;
         }

         // The transition is cloned so the shared default set, or the caller's instance, never
         // holds per-scene state.
         Transition transitionClone = source.clone();
         RunningTransitionMap running = getRunningTransitions();
         ArrayList current = (ArrayList) running.getOrDefault(sceneRoot, null);
         // Transitions already running on this root are paused before start values are captured,
         // so they don't capture mid-animation positions.
         if (current != null && current.size() > 0) {
            Iterator iterator = current.iterator();

            while(iterator.hasNext()) {
               ((Transition)iterator.next()).pause(sceneRoot);
            }
         }

         transitionClone.captureValues(sceneRoot, true);
         if (sceneRoot.getTag(2131428283) != null) {
            throw new ClassCastException();
         } else {
            sceneRoot.setTag(2131428283, (Object)null);
            TransitionAttachListener listener = new TransitionAttachListener();
            listener.transition = transitionClone;
            listener.view = sceneRoot;
            // The same listener is registered for attach-state and pre-draw events, so it can
            // react to either one.
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
         }
      }
   }

   /**
    * There is one map per thread, held weakly. If it has been collected, a new empty map is
    * created and stored.
    */
   public static RunningTransitionMap getRunningTransitions() {
      ThreadLocal threadLocal = runningTransitions;
      Reference reference = (WeakReference)threadLocal.get();
      if (reference != null) {
         RunningTransitionMap cached = (RunningTransitionMap)reference.get();
         if (cached != null) {
            return cached;
         }
      }

      RunningTransitionMap map = new RunningTransitionMap();
      threadLocal.set(new WeakReference(map));
      return map;
   }
}
