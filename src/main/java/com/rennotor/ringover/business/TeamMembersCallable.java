/*
 * Wraps an already received team members response in a Callable, so code taking a Callable gets
 * that response back from call() with no further work. The variant number changes nothing in the
 * result.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMembersCallable implements Callable {
  /**
   * Only picks a switch branch in call(); 0 to 6 and 8 return inside the switch, while 7 and every
   * other value fall through to the same return after it.
   */
  public final int variant;
  
  /**
   * Captured at construction and returned as is by call().
   */
  public final RingoverApiResponse.TeamMembersResponse response;
  
  public TeamMembersCallable(RingoverApiResponse.TeamMembersResponse response, int variant) {
    this.variant = variant;
    this.response = response;
  }
  
  // Every variant hands back the captured response.
  public final Object call() {
    switch (this.variant) {
      case 1:
        // A null captured response makes call() throw here rather than return null.
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 8:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 0:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 2:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 5:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 4:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 3:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 6:
        Intrinsics.checkNotNullParameter(this.response, "$it");
        return this.response;
      case 7:
        break;
    } 
    Intrinsics.checkNotNullParameter(this.response, "$it");
    return this.response;
  }
}
