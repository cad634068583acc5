package transition;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionSet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The no-arg constructor leaves the transition null, so it must be assigned a TransitionSet before
 * any callback fires.
 */
public final class TransitionSetListener extends TransitionListenerAdapter {
   public final int mode;
   public Transition transition;

   public TransitionSetListener() {
      super();
      this.mode = 1;
   }

   public TransitionSetListener(Transition transition) {
      super();
      this.mode = 0;
      this.transition = transition;
   }

   // Mode 0 runs the stored transition when another one ends; mode 1 tracks the children of a TransitionSet.
   @Override
   public final void onTransitionEnd(Transition finished) {
      switch(this.mode) {
      case 0:
         call(this.transition, "runAnimators");
         finished.removeListener(this);
         return;
      default:
         // Each child that ends decrements the count once, because the listener removes itself
         // afterwards. The set ends when the count reaches zero.
         int pendingChildren = (Integer) field(this.transition, "mCurrentListeners", null) - 1;
         field(this.transition, "mCurrentListeners", pendingChildren);
         if (pendingChildren == 0) {
            field(this.transition, "mStarted", false);
            call(this.transition, "end");
         }

         finished.removeListener(this);
         return;
      }
   }

   @Override
   public void onTransitionStart(Transition started) {
      switch(this.mode) {
      case 1:
         // Every child reports its start, so the started flag lets startTransition run only once
         // per run.
         if ((Boolean) field(this.transition, "mStarted", null)) {
            return;
         }

         call(this.transition, "start");
         field(this.transition, "mStarted", true);
         return;
      default:
      }
   }

   /**
    * Runs one of Transition's own protected steps (runAnimators, start, end) on the transition.
    */
   private static void call(Transition target, String name) {
      try {
         Method method = Transition.class.getDeclaredMethod(name);
         method.setAccessible(true);
         method.invoke(target);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Reads a TransitionSet bookkeeping field (the count of running children, the started flag),
    * or writes it when value is not null.
    */
   private static Object field(Transition set, String name, Object value) {
      try {
         Field field = TransitionSet.class.getDeclaredField(name);
         field.setAccessible(true);
         if (value != null) {
            field.set(set, value);
         }
         return field.get(set);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
