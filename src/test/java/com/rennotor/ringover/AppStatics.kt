package com.rennotor.ringover

/**
 * App statics (DateUtils, CacheHelper, PersistenceManager) resolve their lazy Context / MeViewModel from the
 * root scope of the Koin running when their class first loaded. Robolectric keeps those classes loaded from
 * one test class to the next, so in a full run that scope may be an earlier test class's Koin, closed by its
 * stopKoin, or an earlier test's application. A test hands them its own objects.
 */
fun bindAppStatic(lazy: Lazy<*>, value: Any) {
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, value)
}
