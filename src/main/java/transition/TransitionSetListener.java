package transition;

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
         this.transition.runAnimators();
         finished.removeListener(this);
         return;
      default:
         // Each child that ends decrements the count once, because the listener removes itself
         // afterwards. The set ends when the count reaches zero.
         --((TransitionSet)this.transition).pendingChildren;
         if (((TransitionSet)this.transition).pendingChildren == 0) {
            ((TransitionSet)this.transition).started = false;
            ((TransitionSet)this.transition).endTransition();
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
         if (((TransitionSet)this.transition).started) {
            return;
         }

         ((TransitionSet)this.transition).startTransition();
         ((TransitionSet)this.transition).started = true;
         return;
      default:
      }
   }
}
