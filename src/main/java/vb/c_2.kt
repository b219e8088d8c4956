package vb

/** A Flowable subscription, as the loading handlers get it on subscribe. */
typealias c_2 = org.reactivestreams.Subscription
