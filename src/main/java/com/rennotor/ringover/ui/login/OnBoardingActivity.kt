/*
 * Walks the user through three onboarding pages and then the permissions the app needs, and
 * finally hands off to the main screen or the login screen. The OK button and the back key only
 * notify PermissionViewModel, and the stateLiveData observer set up in onCreate decides whether to
 * page, leave or request permissions. Past the last page, runtime permissions are requested with
 * code 1. Then the overlay and battery-optimisation settings are opened with codes 900 and 901,
 * and each of those results leads to goToNextActivity. The binding must be assigned in onCreate
 * before the observer or any click handler touches it.
 */
package com.rennotor.ringover.ui.login

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.rennotor.ringover.ui.navigation.NavigationActivity
import com.google.android.material.button.MaterialButton
import views.ViewBindings as ViewFinder
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.SearchBarBinding

class OnBoardingActivity : BaseActivity() {

    /**
     * Its stateLiveData carries SkipAction and ContinueAction, which are the only inputs that move
     * the pager.
     */
    val viewModel: PermissionViewModel by viewModel()
    /**
     * Only read in goToNextActivity, where the current value of its eventsLiveData picks the next
     * screen.
     */
    private val userSession: MeViewModel by inject()

    lateinit var binding: SearchBarBinding

    /**
     * Calls the superclass directly, because this class's own onBackPressed only forwards to the
     * view model and would never leave the activity.
     */
    private fun handleBackPress() {
        super.onBackPressed()
    }

    private fun goToNextActivity() {
        Loggers.std.info("goToNextActivity => ")
        // A non-null current value sends the user to NavigationActivity, and null sends them to
        // OAuth login.
        if (userSession.eventsLiveData.value as RingoverApiResponse.UserResponse? != null) {
            Intent(this, NavigationActivity::class.java).apply {
                // Here intent is the activity's launching intent, not the new one, so its extras
                // are copied onto the new intent key by key, each read back as a string.
                intent.extras?.let { bundle ->
                    for (key in bundle.keySet()) {
                        putExtra(key, intent.getStringExtra(key))
                    }
                }
                startActivity(this)
            }
        } else {
            startActivity(OAuthLoginActivity.createIntent())
        }
        // Runs on both branches so that onboarding is removed from the back stack whichever screen
        // follows.
        finish()
    }

    private fun checkSpecialPermissions() {
        Loggers.std.info("checkSpecialPermissions => ")
        Loggers.std.info("checkSpecialPermissions => canDrawOverlays: ${Settings.canDrawOverlays(this)}")
        // At most one settings screen is opened per call: overlay first, and battery optimisation
        // only once overlays are already allowed.
        val permanentEnable: Boolean = if (!Settings.canDrawOverlays(this)) {
            // request the permission from the user
            try {
                // The result arrives in onActivityResult under 900, which proceeds to the next
                // screen without checking resultCode or rechecking the overlay permission.
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    ),
                    900
                )
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(this, getString(R.string.perm_manage_overlay_fail_not_found))
            }
            Loggers.std.info("checkSpecialPermissions => false")
            false
        } else {
            // Reached only when drawing over other apps is already allowed.
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            Loggers.std.info("checkSpecialPermissions => isIgnoringBatteryOptimizations: ${powerManager.isIgnoringBatteryOptimizations(packageName)}")
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    Loggers.std.info("checkSpecialPermissions => try open ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    startActivityForResult(
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:$packageName")),
                        901)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.msg_request_doze_failed_manual, Toast.LENGTH_LONG)
                        .show()
                    // Falls back to the general battery-optimisation list when the per-package
                    // request screen cannot be opened.
                    try {
                        Loggers.std.info("checkSpecialPermissions => try open ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
                        startActivityForResult(
                            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
                                Uri.parse("package:$packageName")),
                            901)
                    } catch (e: ActivityNotFoundException) {
                        Loggers.std.info("checkSpecialPermissions => open ACTION_SETTINGS")
                        // This last fallback is started without a request code, so
                        // onActivityResult is not called and the activity stays open here.
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                        Toast.makeText(this, R.string.msg_request_doze_failed_all, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                Loggers.std.info("checkSpecialPermissions => false")
                false
            } else {
                Loggers.std.info("checkSpecialPermissions => true")
                true
            }
        }
        // True only when both special permissions are already in place, so no settings screen was
        // opened and the user moves on at once.
        if (permanentEnable) {
            goToNextActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Loggers.std.info("onActivityResult => requestCode: $requestCode, resultCode: $resultCode")
        // Both codes lead on whatever the user chose, so declining in settings does not block
        // onboarding.
        if (requestCode == 900 || requestCode == 901) {
            goToNextActivity()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Loggers.std.info("onRequestPermissionsResult => requestCode: $requestCode")
        for (i in permissions.indices) {
            Loggers.std.info("onRequestPermissionsResult => permissions: ${permissions[i]}")
        }
        // Code 1 is the one askPermissions uses in requestPermissions.
        if (requestCode == 1) {
            // contacts and bluetooth permissions are optional
            var allGranted = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                for (i in permissions.indices) {
                    // For example, on Android 12 with READ_CONTACTS and BLUETOOTH_SCAN denied but
                    // RECORD_AUDIO granted, allGranted stays true. A denied RECORD_AUDIO sets it
                    // false.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && permissions[i] != Manifest.permission.READ_CONTACTS
                        && permissions[i] != Manifest.permission.BLUETOOTH
                        && permissions[i] != Manifest.permission.BLUETOOTH_SCAN
                        && permissions[i] != Manifest.permission.BLUETOOTH_CONNECT
                    ) {
                        allGranted = false
                    }
                }
            } else {
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && permissions[i] != Manifest.permission.READ_CONTACTS
                    ) {
                        allGranted = false
                    }
                }
            }
            // Empty arrays, as with an interrupted request, also leave allGranted true.
            if (allGranted) {
                checkSpecialPermissions()
            } else {
                // On a refusal the user stays on the last page, and pressing OK again re-runs
                // askPermissions for whatever is still missing.
                ToastUtils.showToast(this, getString(R.string.my_permission_details_content))
            }
        }
    }

    private fun askPermissions() {
        Loggers.std.info("askPermissions => ")

        val permAsk = mutableListOf(
            Manifest.permission.INTERNET,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.BROADCAST_STICKY,
            Manifest.permission.VIBRATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.DISABLE_KEYGUARD,
            Manifest.permission.READ_CONTACTS
        ).also { list ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The split Bluetooth permissions are requested from Android 12 on, and the legacy
                // BLUETOOTH permission before it.
                list.add(Manifest.permission.BLUETOOTH_SCAN)
                list.add(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                list.add(Manifest.permission.BLUETOOTH)
            }
        }.filter { perm ->
            ContextCompat.checkSelfPermission(this, perm) !=
            PackageManager.PERMISSION_GRANTED
        }

        Loggers.std.info("askPermissions => permAsk: $permAsk")
        // Only permissions not yet granted are requested.
        if (permAsk.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permAsk.toTypedArray(),
                1)
        } else {
            // When everything is already granted this goes straight on and does not call
            // checkSpecialPermissions.
            goToNextActivity()
        }
    }

    // Inflates activity_onboarding and binds its required views
    private fun inflateBinding(): SearchBarBinding {
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Holds the ID being looked up, so the exception names the view that was missing. If
        // ok_btn is found but viewpager is not, the message names viewpager.
        var id = R.id.ok_btn
        val okBtn = ViewFinder.findChildView(R.id.ok_btn, view) as MaterialButton?
        if (okBtn != null) {
            id = R.id.viewpager
            val viewpager = ViewFinder.findChildView(R.id.viewpager, view) as ViewPager2?
            if (viewpager != null) {
                // The root of activity_onboarding is cast to RelativeLayout.
                return SearchBarBinding(view as RelativeLayout, okBtn, viewpager, 14)
            }
        }
        // Reached when either lookup returns null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Loggers.std.info("onCreate => screenDensity: ${resources.displayMetrics.densityDpi}")

        // Must come before setContentView and before the listener and observer below, all of which
        // use binding.
        binding = inflateBinding()
        setContentView(binding.root)

        // OK moves forward (the SkipAction branch below); back steps back (ContinueAction).
        binding.okBtn.setOnClickListener {
            viewModel.onSkip()
        }

        arrayListOf(
            OnboardingPermissionFragment.newInstance("ENABLE_NOTIFICATIONS"),
            OnboardingPermissionFragment.newInstance("ENABLE_MICRO"),
            OnboardingPermissionFragment.newInstance("ENABLE_ACCESS_CONTACTS")
        ).let {
            // The list order is the page order, so index 2 is the access-contacts page.
            binding.viewpager.adapter = TabPagerAdapter(this, it)
        }

        viewModel.stateLiveData.observe(this) { action ->
            when (action) {
                is SkipAction -> {
                    Loggers.std.info("OnOk => currentItem: ${binding.viewpager.currentItem + 1}, itemCount: ${binding.viewpager.adapter?.itemCount}")
                    // With three pages, index 0 or 1 moves to the next page, and index 2 gives 3
                    // >= 3, so permissions are requested. A missing adapter counts as zero pages
                    // and also goes straight to askPermissions.
                    if (binding.viewpager.currentItem + 1 >= (binding.viewpager.adapter?.itemCount
                            ?: 0)) {
                        askPermissions()
                    } else {
                        binding.viewpager.currentItem = binding.viewpager.currentItem + 1
                    }
                }
                is ContinueAction -> {
                    // On the first page this leaves the activity through the superclass back
                    // handling. On any later page it only moves back one page.
                    if (binding.viewpager.currentItem <= 0) {
                        handleBackPress()
                    } else {
                        binding.viewpager.currentItem = binding.viewpager.currentItem - 1
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The system back key steps back a page (leaving the activity from the first one); paging
        // and leaving are decided only in the stateLiveData observer.
        viewModel.onContinue()
    }

    companion object {
    }
}
