/*
 * Holds the captured property values for one view during a transition, plus a list of targets. Two
 * instances are equal when they refer to the same view object and hold equal value maps. targets
 * plays no part in equality or hashing.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
   public final HashMap values = new HashMap();
   public final ArrayList targets = new ArrayList();
   public final View view;

   public TransitionValues(View view) {
      this.view = view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TransitionValues) {
         TransitionValues otherValues = (TransitionValues)other;
         if (this.view == otherValues.view && this.values.equals(otherValues.values)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Matches equals, since the same view with an equal map gives the same hash.
      return this.values.hashCode() + this.view.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String result = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n" + "    view = "
            + this.view + "\n" + "    values:";
      // Each key and value is appended on its own line after the header.
      for (String key : (Set<String>) this.values.keySet()) {
         result = result + "    " + key + ": " + this.values.get(key) + "\n";
      }

      return result;
   }
}
