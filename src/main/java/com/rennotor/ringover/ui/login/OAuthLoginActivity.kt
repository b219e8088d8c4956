/*
 * Runs the OAuth sign-in screen: a WebView loads the authorize URL that the login view model
 * publishes, and a retry button asks the view model to refresh it. The WebView is set up before
 * any LiveData is observed, so the first URL is loaded with cookies, JavaScript, DOM storage, dark
 * mode and user agent already in place. Error states are shown as toasts. Once the shared
 * MeViewModel reports OnAuthenticateOk, the screen moves to NavigationActivity and finishes.
 */
package com.rennotor.ringover.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.CookieManager
import androidx.core.view.isVisible
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.databinding.ActivityOauthLoginBinding
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.navigation.NavigationActivity
import app.logging.Logger
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OAuthLoginActivity : BaseActivity() {

    val viewModel: OAuthLoginViewModel by viewModel()
    private val meViewModel: MeViewModel by inject()

    lateinit var binding: ActivityOauthLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.debug("onCreate => screenDensity: ${resources.displayMetrics.densityDpi}")

        binding = ActivityOauthLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Done before the retry button and the observers are wired up.
        viewModel.attachMeViewModel(meViewModel)

        // The result view starts hidden and is hidden again each time a URL state arrives.
        binding.accessResultView.isVisible = false
        binding.tryAgain.setOnClickListener {
            viewModel.refresh()
        }

        CookieManager.getInstance().setAcceptCookie(true)
        val cookieManager: CookieManager = CookieManager.getInstance()
        // Cookies are accepted app-wide, and third-party cookies only for this WebView.
        cookieManager.setAcceptThirdPartyCookies(binding.webview, true)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true

        // Force-dark is set only where the WebView supports it; any night-mode value other than
        // the three handled leaves the setting unchanged.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            val currentNightMode = resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                // An undefined night mode is treated like light mode.
                Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> {
                    // Night mode is not active, we're using the light theme
                    WebSettingsCompat.setForceDark(
                        binding.webview.settings, WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    // Night mode is active, we're using dark theme
                    WebSettingsCompat.setForceDark(
                        binding.webview.settings, WebSettingsCompat.FORCE_DARK_ON
                    )
                }
            }
        }

        // The JVM's http.agent property is used as the WebView user agent in place of the
        // WebView's own default.
        val userAgent = System.getProperty("http.agent")
        Logger.debug("webViewClient => user-agent : $userAgent")

        binding.webview.settings.userAgentString = userAgent
        binding.webview.webViewClient = OAuthWebViewClient(this)

        // The boolean from errorLiveData sets the visibility of the loading view.
        viewModel.errorLiveData.observe(this) {
            binding.loading.isVisible = it
        }

        viewModel.authorizeUrlLiveData.observe(this) {
            when (it) {
                is OAuthErrorState -> {
                    ToastUtils.show(this, it.message)
                }
                is OAuthUrlState -> {
                    binding.webview.isVisible = true
                    binding.accessResultView.isVisible = false
                    // Exceptions from loadUrl are printed and then dropped, so the screen stays
                    // open with whatever the WebView last showed.
                    try {
                        binding.webview.loadUrl(it.url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        meViewModel.getToastLiveData().observe(this) {
            // Only OnAuthenticateOk leaves this screen; the two error variants only show their
            // message.
            when (it) {
                is ErrorWithMessage -> ToastUtils.show(this, it.message)
                is NoUserError -> ToastUtils.show(this, it.message)
                is OnAuthenticateOk -> this.goToNavigationActivity()
            }
        }
    }

    private fun goToNavigationActivity() {
        Logger.debug("goToNavigationActivity => ")
        // Every extra from the intent that launched this screen is copied, so data passed to the
        // login screen reaches NavigationActivity.
        val intent = NavigationActivity.noPermissionsIntent(null)
        if (this.intent.extras != null) {
            intent.putExtras(this.intent)
        }
        this.startActivity(intent)
        // Finishing removes the login screen from the back stack after navigation.
        this.finish()
    }

    companion object {
        /**
         * The application context comes from ToastUtils, so callers need no Context of their own.
         */
        fun createIntent(): Intent = Intent(ToastUtils.getAppContext(), OAuthLoginActivity::class.java)
    }
}
