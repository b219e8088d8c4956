/*
 * Exercises PermissionsSettingsViewModelImpl without a fragment. After READ_CONTACTS is granted,
 * updateState publishes a PermissionsState with contacts on and camera off. Each click then sets
 * navigationEvents to the singleton event for its case: OpenAppSettingsEvent for the granted
 * permission and RequestCameraPermissionEvent for the missing one.
 */
package com.rennotor.ringover.ui.account.settings.permissions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The permissions screen shows which permissions the app holds; a granted one opens the app settings, a missing one is requested. */
@RunWith(RobolectricTestRunner::class)
class PermissionsSettingsViewModelImplTest {

    @Test
    fun grantedPermissionsOpenTheAppSettingsAndMissingOnesAreRequested() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val viewModel = PermissionsSettingsViewModelImpl(application)
        // Until updateState runs, permissionState has no value and the cast below would throw.
        viewModel.updateState()

        val state = viewModel.permissionState.value as PermissionsState
        assertTrue(state.readContactsEnabled)
        assertFalse(state.cameraEnabled)

        viewModel.clickOnReadContacts()
        assertEquals(OpenAppSettingsEvent.INSTANCE, viewModel.navigationEvents.value)
        viewModel.clickOnCamera()
        // navigationEvents holds only the latest event, so each click is checked right after it.
        assertEquals(RequestCameraPermissionEvent.INSTANCE, viewModel.navigationEvents.value)
    }
}
