/*
 * Keeps only the accepted brands from a completed brand request in the owner's list, replacing any
 * earlier ones.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse

internal class BrandsCompletedHandler(private val owner: PushSmsViewModelImpl) : Function1<List<RingoverApiResponse.BrandResponse>?, Unit> {
  override fun invoke(brands: List<RingoverApiResponse.BrandResponse>?) {
    c_2.a.a("getBrandsUseCase => completed: $brands")
    owner.brands.clear()
    owner.brands.addAll(brands!!.filter {
      it.status == RingoverApiResponse.BrandResponse.BrandsStatus.Accepted
    })
    // With exactly one accepted brand, that brand becomes the sending brand; zero or several set
    // none here.
    if (owner.brands.size == 1) {
      owner.setFromBrand(owner.brands.first().id)
    }
  }
}
