/*
 * Holds keyframes as two parallel arrays, float positions and int values, and resamples them at
 * new positions. interpolate binary-searches the positions and returns an exact match directly.
 * Outside the keyframe range it clamps to the first or last value, and in between it blends the
 * two neighbouring values. copyFrom overwrites the existing arrays in place. equals and hashCode
 * compare both arrays by content. interpolate needs fractions sorted ascending and as long as
 * values, because Arrays.binarySearch and the neighbour lookups assume both.
 */
package animation.keyframes;

import app.math.MathUtils;

import java.util.Arrays;

public final class FloatIntKeyframes {
   public final float[] fractions;
   public final int[] values;

   public FloatIntKeyframes(float[] fractions, int[] values) {
      this.fractions = fractions;
      this.values = values;
   }

   /**
    * Copies element by element for as many entries as the source's values array holds. Both own
    * arrays must be at least that long or an ArrayIndexOutOfBoundsException is thrown. The array
    * references themselves are never replaced.
    */
   public final void copyFrom(FloatIntKeyframes keyframes) {
      int index = 0;

      while (true) {
         int[] sourceValues = keyframes.values;
         if (index >= sourceValues.length) {
            return;
         }

         float[] ownFractions = this.fractions;
         float fraction = keyframes.fractions[index];
         ownFractions[index] = fraction;
         this.values[index] = sourceValues[index];
         ++index;
      }
   }

   /**
    * The result wraps the outFractions array that was passed in, not a copy. Worked case:
    * fractions {0, 1}, values {0, 100}, query 0.25. binarySearch returns -2 (insertion point 1),
    * so index becomes 0 and progress (0.25 - 0) / (1 - 0) = 0.25, which goes to MathUtils.lerp
    * with 0 and 100.
    */
   public final FloatIntKeyframes interpolate(float[] outFractions) {
      int[] outValues = new int[outFractions.length];

      for (int i = 0; i < outFractions.length; i++) {
         float fraction = outFractions[i];
         int index = Arrays.binarySearch(this.fractions, fraction);
         int value;
         if (index >= 0) {
            value = this.values[index];
         } else if (index == -1) {
            value = this.values[0];
         } else if ((index = -index - 2) >= this.values.length - 1) {
            int[] ownValues = this.values;
            value = ownValues[ownValues.length - 1];
         } else {
            float[] ownFractions = this.fractions;
            float startFraction = ownFractions[index];
            float progress = (fraction - startFraction) / (ownFractions[index + 1] - startFraction);
            int startValue = this.values[index];
            value = MathUtils.lerp(startValue, progress, this.values[index + 1]);
         }

         outValues[i] = value;
      }

      return new FloatIntKeyframes(outFractions, outValues);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (FloatIntKeyframes.class != other.getClass()) {
         return false;
      } else {
         float[] ownFractions = this.fractions;
         float[] otherFractions = ((FloatIntKeyframes)other).fractions;
         if (Arrays.equals(ownFractions, otherFractions)) {
            int[] ownValues = this.values;
            int[] otherValues = ((FloatIntKeyframes)other).values;
            if (Arrays.equals(ownValues, otherValues)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int fractionsHash = Arrays.hashCode(this.fractions);
      return Arrays.hashCode(this.values) + fractionsHash * 31;
   }
}
