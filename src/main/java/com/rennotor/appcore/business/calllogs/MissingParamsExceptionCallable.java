/*
 * Creates the IllegalStateException that the use cases hand to RxJava when their params are null.
 * caseIndex is set once at construction and only picks the wording. call returns the exception
 * rather than throwing it, and each call builds a new one, so its stack trace starts in call.
 */
package com.rennotor.appcore.business.calllogs;

import java.util.concurrent.Callable;

// Supplies the "params are mandatory" error; each use case passes its own index.
public final class MissingParamsExceptionCallable implements Callable {
   /**
    * Indices used in the use cases here: 0 for notes, 1 for tags, 2 for delete and 4 for the
    * query.
    */
   public final int caseIndex;

   public MissingParamsExceptionCallable(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object call() {
      // Indices 0 to 2, 7 to 11 and 16 give Params are mandatory with a capital P. Every other
      // index gives the lowercase params are mandatory. For example, index 2 from
      // DeleteCallLogUseCase yields the capitalised text, while index 4 from
      // GetCallLogQueryUseCase yields the lowercase one.
      switch (this.caseIndex) {
         case 0:
            return new IllegalStateException("Params are mandatory");
         case 1:
            return new IllegalStateException("Params are mandatory");
         case 2:
            return new IllegalStateException("Params are mandatory");
         case 3:
            return new IllegalStateException("params are mandatory");
         case 4:
            return new IllegalStateException("params are mandatory");
         case 5:
            return new IllegalStateException("params are mandatory");
         case 6:
            return new IllegalStateException("params are mandatory");
         case 7:
            return new IllegalStateException("Params are mandatory");
         case 8:
            return new IllegalStateException("Params are mandatory");
         case 9:
            return new IllegalStateException("Params are mandatory");
         case 10:
            return new IllegalStateException("Params are mandatory");
         case 11:
            return new IllegalStateException("Params are mandatory");
         case 12:
            return new IllegalStateException("params are mandatory");
         case 13:
            return new IllegalStateException("params are mandatory");
         case 14:
            return new IllegalStateException("params are mandatory");
         case 15:
            return new IllegalStateException("params are mandatory");
         case 16:
            return new IllegalStateException("Params are mandatory");
         case 17:
            return new IllegalStateException("params are mandatory");
         case 18:
            return new IllegalStateException("params are mandatory");
         case 19:
            return new IllegalStateException("params are mandatory");
         case 20:
            return new IllegalStateException("params are mandatory");
         case 21:
            return new IllegalStateException("params are mandatory");
         case 22:
            return new IllegalStateException("params are mandatory");
         case 23:
            return new IllegalStateException("params are mandatory");
         case 24:
            return new IllegalStateException("params are mandatory");
         case 25:
            return new IllegalStateException("params are mandatory");
         case 26:
            return new IllegalStateException("params are mandatory");
         case 27:
            return new IllegalStateException("params are mandatory");
         case 28:
            return new IllegalStateException("params are mandatory");
         default:
            // Catches any index the cases do not list, including negative values and values above
            // 28, so no value of caseIndex makes call fail.
            return new IllegalStateException("params are mandatory");
      }
   }
}
