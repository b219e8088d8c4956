/*
 * A MeViewModel for account-screen tests that holds a fixed user and answers the rest with fixed
 * values. getEventsLiveData returns a MutableLiveData, so a test can post a different user.
 * updateFieldMe records each call as a key and source pair. getCurrentLanguage returns the second
 * constructor argument as it is. The output-number getters throw, so a screen that reaches them
 * fails the test.
 */
package com.rennotor.ringover.ui.account

import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.MeViewModel

/** The signed-in user for the account screens' tests (the app's MeViewModel implementation is not in the build yet). */
open class SignedInUser(user: RingoverApiResponse.UserResponse, private val number: String?) : MeViewModel() {
    /**
     * The same instance is returned by getEventsLiveData, so a value set here is what screens
     * observe.
     */
    val user = MutableLiveData(user)
    /**
     * Each updateFieldMe call adds its key paired with its source value. The third argument is not
     * kept.
     */
    val settingsChanged = mutableListOf<Pair<String?, Any?>>()
    override fun getEventsLiveData() = user
    /**
     * Returns the second constructor argument, which may be null.
     */
    override fun getCurrentLanguage() = number
    override fun updateFieldMe(source: Any?, key: String?, value: String?) { settingsChanged += key to source }
    /**
     * Throws on any call, so a test whose screen looks up an output number fails.
     */
    override fun findOutputNumber(number: String?) = throw UnsupportedOperationException()
    override fun getOutputNumbers(): java.util.ArrayList<*> = throw UnsupportedOperationException()
    /**
     * Each call returns a new, empty LiveData, so nothing posted to one is seen through another.
     */
    override fun getToastLiveData() = MutableLiveData<Any>()
    override fun hasOutputNumbers() = false
    override fun isAuthenticated() = true
    override fun isNumberSelectable(number: String?) = false
    override fun onAuthenticated(authResponse: RingoverApiResponse.AuthResponse?, userResponse: RingoverApiResponse.UserResponse?) = Unit
    override fun getLoadingState() = MutableLiveData<Any>()
    override fun refresh() = Unit
    override fun refreshMeFromCache() = Unit
    override fun logout() = Unit
    override fun dial(number: String?) = Unit
}
