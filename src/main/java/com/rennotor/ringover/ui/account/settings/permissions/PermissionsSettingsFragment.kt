/*
 * Builds and runs the permissions settings screen, with one row per runtime or special permission.
 * onCreateView inflates the layout and looks up each row's views, then collects them in one
 * MainLayoutBinding. onViewCreated seeds PermissionsViewModel, routes each row to a viewModel
 * click handler, and observes three LiveData streams: the switches follow permissionState, and
 * navigationEvents open system settings pages or request permissions with codes 126 to 131.
 * onResume refreshes the state, so changes the user made elsewhere appear on return. Permission
 * results go back through onRequestPermissionsResult to ViewBindings, which gets this fragment as
 * its callback object.
 */
package com.rennotor.ringover.ui.account.settings.permissions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import appbar.AppBarBinding
import app.binding.MainLayoutBinding
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import views.ViewBindings
import app.logging.Loggers
import org.koin.android.ext.android.inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissionhandling.PermissionCallbacks
import permissionhandling.PermissionRationaleCallbacks
import com.rennotor.ringover.databinding.ProgressBarBinding

class PermissionsSettingsFragment : Fragment(), PermissionCallbacks, PermissionRationaleCallbacks {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created, or lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainLayoutBinding

    /**
     * Resolved lazily from the parent fragment's ViewModel store, or the activity's when there is
     * no parent fragment, so this screen shares one AccountViewModel3 instance with other screens
     * under the same owner.
     */
    private val parentViewModel: AccountViewModel3 by lazy {
        getViewModel(
            owner = { org.koin.androidx.viewmodel.ViewModelOwner.from(parentFragment ?: activity as ViewModelStoreOwner) },
            clazz = AccountViewModel3::class
        )
    }
    /**
     * Koin scopes this view model to this fragment. The parent view model is attached to it in
     * onCreateView.
     */
    val viewModel: PermissionsViewModel by viewModel()
    /**
     * Koin resolves it lazily on first access, which is the initState call in onViewCreated.
     */
    private val permissionsManager: MeViewModel by inject()

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Loggers.multiLogger.log("onPermissionsDenied => " + "requestCode: $requestCode")
        // shouldShowRequestPermissionRationale returns false for a denied permission once the user
        // has chosen not to be asked again. For example, perms [CAMERA] with rationale false makes
        // this flag true.
        val somePermissionPermanentlyDenied =
            perms.any { !shouldShowRequestPermissionRationale(it) }
        if (somePermissionPermanentlyDenied) {
            // The only reaction to a permanent denial here is this log line listing the denied
            // permissions.
            Loggers.multiLogger.log(AppUtils.concatList("onPermissionsDenied => somePermissionPermanentlyDenied: ", perms))
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<String>) {
        // Only the request code is logged. It is one of 126 to 131 from the requests below.
        Loggers.multiLogger.log("onPermissionsGranted => " + "requestCode: $requestCode")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before any view work, so the child view model has its parent before
        // onViewCreated calls initState.
        viewModel.attachViewModel(parentViewModel)
        val rootView = inflater.inflate(R.layout.fragment_settings_permissions, container, false)
        val progressBarBinding = ProgressBarBinding(
            rootView.find<FrameLayout>(R.id.progress_bar),
            14
        )

        val appBarBinding = AppBarBinding.bind(
            rootView.find<View>(R.id.settings_permissions_appbar_container)
        )

        val appearOnTopLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_appear_on_top_layout)
        val appearOnTopSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_appear_on_top_switch)
        // The result is unused, but find still throws when the view is missing, so this works as a
        // presence check. The same holds for the other discarded lookups.
        rootView.find<AppCompatTextView>(R.id.settings_permissions_appear_on_top_title)

        val cameraLayout = rootView.find<ConstraintLayout>(R.id.settings_permissions_camera_layout)
        val cameraSwitch = rootView.find<SwitchCompat>(R.id.settings_permissions_camera_switch)
        val cameraTitle = rootView.find<AppCompatTextView>(R.id.settings_permissions_camera_title)

        val miuiExtraPermissionsLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_miui_extra_permissions_layout)
        val miuiExtraPermissionsTitle =
            rootView.find<AppCompatTextView>(R.id.settings_permissions_miui_extra_permissions_title)

        val notificationsLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_notifications_layout)
        val notificationsSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_notifications_switch)
        val notificationsTitle =
            rootView.find<AppCompatTextView>(R.id.settings_permissions_notifications_title)

        val readContactsLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_read_contacts_layout)
        val readContactsSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_read_contacts_switch)
        rootView.find<AppCompatTextView>(R.id.settings_permissions_read_contacts_title)

        val readMediaImagesLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_read_media_images_layout)
        val readMediaImagesSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_read_media_images_switch)
        val readMediaImagesTitle =
            rootView.find<AppCompatTextView>(R.id.settings_permissions_read_media_images_title)

        val readPhoneStateLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_read_phone_state_layout)
        val readPhoneStateSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_read_phone_state_switch)
        val readPhoneStateTitle =
            rootView.find<AppCompatTextView>(R.id.settings_permissions_read_phone_state_title)

        val recordAudioLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_record_audio_layout)
        val recordAudioSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_record_audio_switch)
        rootView.find<AppCompatTextView>(R.id.settings_permissions_record_audio_title)

        val writeExternalStorageLayout =
            rootView.find<ConstraintLayout>(R.id.settings_permissions_write_external_storage_layout)
        val writeExternalStorageSwitch =
            rootView.find<SwitchCompat>(R.id.settings_permissions_write_external_storage_switch)
        val writeExternalStorageTitle =
            rootView.find<AppCompatTextView>(R.id.settings_permissions_write_external_storage_title)

        // The cast needs the inflated layout's root to be a LinearLayout. Otherwise it throws
        // ClassCastException before the binding is stored.
        binding = MainLayoutBinding(
            rootView as LinearLayout,
            progressBarBinding,
            appBarBinding,
            appearOnTopLayout,
            appearOnTopSwitch,
            cameraLayout,
            cameraSwitch,
            cameraTitle,
            miuiExtraPermissionsLayout,
            miuiExtraPermissionsTitle,
            notificationsLayout,
            notificationsSwitch,
            notificationsTitle,
            readContactsLayout,
            readContactsSwitch,
            readMediaImagesLayout,
            readMediaImagesSwitch,
            readMediaImagesTitle,
            readPhoneStateLayout,
            readPhoneStateSwitch,
            readPhoneStateTitle,
            recordAudioLayout,
            recordAudioSwitch,
            writeExternalStorageLayout,
            writeExternalStorageSwitch,
            writeExternalStorageTitle
        )
        return binding.rootView
    }

    // Looks up a required child view and fails with its resource name when it is missing.
    private inline fun <reified T : View> View.find(id: Int): T {
        val found: View? = ViewBindings.findChildViewById(id, this)
        // The reified cast to T? lets a missing view through as null, which is then reported. A
        // view that exists but has another type throws ClassCastException instead.
        return found as T?
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is initialised before the observers below are registered, so the first
        // permissionState they receive is already based on permissionsManager.
        viewModel.initState(permissionsManager)

        ((binding.contentBinding as AppBarBinding).titleView as AppCompatTextView).text =
            getString(R.string.settings_permissions_information)
        ((binding.contentBinding as AppBarBinding).titleView as AppCompatTextView).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_large)
        )
        // Each of these calls pairs one binding view with a lambda that forwards to the matching
        // viewModel click method. The fragment itself holds no permission logic.
        android.view.c_2.l((binding.contentBinding as AppBarBinding).backButton as AppCompatImageButton) {
            viewModel.clickOnBack()
        }
        android.view.c_2.l(binding.fourthContainer as ConstraintLayout) {
            viewModel.clickOnNotifications()
        }
        android.view.c_2.l(binding.appBarContainer as ConstraintLayout) {
            viewModel.clickOnAppearOnTop()
        }
        android.view.c_2.l(binding.fifthContainer as ConstraintLayout) {
            viewModel.clickOnReadContacts()
        }
        android.view.c_2.l(binding.firstToggleContainer as ConstraintLayout) {
            viewModel.clickOnCamera()
        }
        android.view.c_2.l(binding.eighthContainer as ConstraintLayout) {
            viewModel.clickOnRecordAudio()
        }
        android.view.c_2.l(binding.seventhContainer as ConstraintLayout) {
            viewModel.clickOnReadPhoneState()
        }
        android.view.c_2.l(binding.thirdContainer as ConstraintLayout) {
            viewModel.clickOnExtraPermissions()
        }

        // From Android 13 the media images entry replaces the external storage one.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.view.c_2.h(binding.bottomContainer as ConstraintLayout)
            android.view.c_2.p(binding.sixthContainer as ConstraintLayout)
            android.view.c_2.l(binding.sixthContainer as ConstraintLayout) {
                viewModel.clickOnReadMediaImages()
            }
        } else {
            android.view.c_2.p(binding.bottomContainer as ConstraintLayout)
            android.view.c_2.h(binding.sixthContainer as ConstraintLayout)
            android.view.c_2.l(binding.bottomContainer as ConstraintLayout) {
                viewModel.clickOnWriteExternalStorage()
            }
        }

        // The Boolean emitted here is passed with the progress bar's root FrameLayout, pairing
        // that view with each emitted value.
        com.bumptech.glide.c_2.q(
            viewModel.toastEvents as LiveData<Boolean>, this
        ) { isLoading ->
            android.view.c_2.n(binding.navigationState.root as FrameLayout, isLoading)
        }

        // Every emission sets all eight switches from the state, so the switches reflect the
        // queried permission state rather than the user's last tap.
        com.bumptech.glide.c_2.q(
            viewModel.permissionState as LiveData<PermissionsState>, this
        ) { state ->

            Loggers.multiLogger.log("viewModel.state => $state")

            // state.isMiui is passed along with the extra-permissions row container.
            android.view.c_2.n(binding.thirdContainer as ConstraintLayout, state.isMiui)
            (binding.fourthToggle as SwitchCompat).isChecked = state.notificationEnabled
            (binding.toolbarView as SwitchCompat).isChecked = state.appearOnTopEnabled
            (binding.fifthToggle as SwitchCompat).isChecked = state.readContactsEnabled
            (binding.firstToggle as SwitchCompat).isChecked = state.cameraEnabled
            (binding.eighthToggle as SwitchCompat).isChecked = state.recordAudioEnabled
            (binding.seventhToggle as SwitchCompat).isChecked = state.readPhoneStateEnabled
            (binding.bottomToggle as SwitchCompat).isChecked = state.writeExternalStorageEnabled
            (binding.sixthToggle as SwitchCompat).isChecked = state.readMediaImagesEnabled
        }

        com.bumptech.glide.c_2.r(
            viewModel.navigationEvents as LiveData<Any>, this
        ) { event ->

            when (event) {
                is NavigateBackEvent -> {
                    // This branch does nothing else: it only hides the soft keyboard, using the
                    // root view's window token. A flags value of 0 requests no special hide
                    // behaviour.
                    val imm = requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager

                    imm.hideSoftInputFromWindow(
                        binding.rootView.windowToken,
                        0
                    )
                }

                is OpenAppSettingsEvent -> {
                    Loggers.multiLogger.log("openAppSettings => ")

                    val intent = Intent()

                    with(intent) {
                        action = ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI makes the system open the details page of this app
                        // rather than the general settings list. updateState in onResume picks up
                        // any change when the user comes back.
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }

                    startActivity(intent)
                }

                is OpenAppearOnTopSettingsEvent -> {
                    Loggers.multiLogger.log("openAppOverlaySettings => ")

                    val intent = Intent()

                    with(intent) {
                        // With this app's package URI, the overlay settings action targets this
                        // app's display-over-other-apps toggle.
                        action = ACTION_MANAGE_OVERLAY_PERMISSION
                        data = Uri.fromParts("package", requireContext().packageName, null)
                    }

                    startActivity(intent)
                }

                is RequestReadContactsPermissionEvent -> {
                    Loggers.multiLogger.log("requestContactPermission => ")

                    // Each request passes its rationale text, a request code, and the permissions.
                    // The codes 126 to 131 differ per permission so that results can be told
                    // apart.
                    ViewBindings.requestPermissions(
                        this,
                        getString(R.string.settings_permissions_rationale_contact),
                        126,
                        READ_CONTACTS
                    )
                }

                is RequestCameraPermissionEvent -> {
                    Loggers.multiLogger.log("requestCameraPermission => ")

                    ViewBindings.requestPermissions(
                        this,
                        getString(R.string.settings_permissions_rationale_camera),
                        127,
                        CAMERA
                    )
                }

                is RequestRecordAudioPermissionEvent -> {
                    Loggers.multiLogger.log("requestRecordAudioPermission => ")

                    ViewBindings.requestPermissions(
                        this,
                        getString(R.string.settings_permissions_rationale_record_audio),
                        128,
                        RECORD_AUDIO
                    )
                }

                is RequestReadPhoneStatePermissionEvent -> {
                    Loggers.multiLogger.log("requestReadPhoneStatePermission => ")

                    ViewBindings.requestPermissions(
                        this,
                        getString(R.string.settings_permissions_rationale_read_phone_state),
                        129,
                        READ_PHONE_STATE
                    )
                }

                is RequestWriteExternalStoragePermissionEvent -> {
                    Loggers.multiLogger.log("requestWriteExternalStoragePermission => ")

                    // Write and read external storage are requested together under the single code
                    // 130.
                    ViewBindings.requestPermissions(
                        this,
                        getString(R.string.settings_permissions_rationale_write_external_storage),
                        130,
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE
                    )
                }

                is RequestReadMediaImagesPermissionEvent -> {
                    Loggers.multiLogger.log("requestReadMediaImages => ")

                    // Code 131 is used only on API 33 and above, where this row is the one wired
                    // by the branch above.
                    ViewBindings.requestPermissions(
                        this,
                        getString(R.string.settings_permissions_rationale_write_read_media_images),
                        131,
                        READ_MEDIA_IMAGES
                    )
                }

                is OpenExtraPermissionsEvent -> {
                    Loggers.multiLogger.log("requestExtraPermissions => ")

                    requireContext()
                    // The settings intent is built by passing this app's package name to G and is
                    // started from this fragment.
                    startActivity(com.bumptech.glide.d_2.G(requireContext().packageName))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from the settings pages opened above, so
        // the switches are re-read rather than cached.
        viewModel.updateState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The super call runs first. Then the raw result arrays are handed to ViewBindings
        // together with this fragment, which implements PermissionCallbacks and
        // PermissionRationaleCallbacks, making the grant and deny handlers above the available
        // receivers.
        ViewBindings.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
