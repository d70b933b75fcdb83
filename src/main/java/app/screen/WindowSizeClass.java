package app.screen;

/**
 * Picks a size class from the window width and height in dp.
 * <p>The width gives a first class; it is kept only when the height
 * does not fit it, otherwise the class is taken from the height alone.
 */

public final class WindowSizeClass{
   public static final int SIZE_COMPACT = 1;
   public static final int SIZE_MEDIUM = 2;
   public static final int SIZE_EXPANDED  = 3;
   public static final int SIZE_XL = 4;
   public static final int SIZE_XS = 5;
   public static final int SIZE_SHORT = 6;
   public static final int SIZE_TALL = 7;

   /**
    * Always returns one of the constants 1 to 7, never 0.
    */
   public static int sizeClass(int widthDp, int heightDp) {
      int sizeClass;

      // Width tiers: under 540 compact, under 600 medium, under 840 expanded, otherwise XL.
      if (widthDp < 540) {
         sizeClass = SIZE_COMPACT;
      } else if (widthDp < 600) {
         sizeClass = SIZE_MEDIUM;
      } else if (widthDp < 840) {
         sizeClass = SIZE_EXPANDED;
      } else {
         sizeClass = SIZE_XL;
      }

      // 0 means no class has been chosen yet and is never returned.
      int heightClass = 0;
      // Each case keeps the width class only when the height misses its bound.
      switch (sizeClass) {
         case SIZE_COMPACT:
            if (heightDp >= 320) {
               heightClass = 0;
            } else {
               heightClass = sizeClass;
            }
            break;
         case SIZE_MEDIUM:
            if (heightDp >= 480) {
               heightClass = 0;
            } else {
               heightClass = sizeClass;
            }
            break;
         case SIZE_EXPANDED:
            if (heightDp >= 900) {
               heightClass = 0;
            } else {
               heightClass = sizeClass;
            }
            break;
         // Unlike the other cases, this one keeps the width class for windows 900 dp and taller.
         case SIZE_XL:
            if (heightDp < 900) {
               heightClass = 0;
            } else {
               heightClass = sizeClass;
            }
            break;
      }

      // Example: a height of 700 dp with no kept width class gives SIZE_SHORT, 6.
      if (heightClass == 0) {
         if (heightDp < 480) {
            heightClass = SIZE_XS;
         } else if (heightDp < 900) {
            heightClass = SIZE_SHORT;
         } else {
            heightClass = SIZE_TALL;
         }
      }
      return heightClass;
   }
}
