/*
 * Hosts the main layout, recreates itself on events from ActivityListenerManager, sends the FCM
 * token when it is still outdated and drives Play in-app updates. The view model's uiState feeds
 * two observers. A non-null value marks the token as sent. A non-null message names the update
 * type, "immediate" or "flexible", and starts checkForUpdate. onResume re-reads that message to
 * restart an immediate flow or offer a downloaded flexible update, and onActivityResult reacts to
 * the user's choice in the update flow.
 */
package com.callaTra.callaTra.ui

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.callaTra.callaTra.R
import com.callaTra.callaTra.di.ActivityListenerManager
import com.callaTra.callaTra.core.ui.BaseActivity
import com.callaTra.callaTra.data.setValue
import com.callaTra.callaTra.databinding4.LayoutBinding
import com.callaTra.callaTra.di3.dataModule
import com.callaTra.callaTra.viewmodel.MainViewModel
import com.callaTra.callaTra.viewmodel.ValueMessage
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class MainActivity : BaseActivity(), ActivityListenerManager.ActivityListener {

    private val updateViewModel: MainViewModel by inject()
    internal val preferences: SharedPreferences by inject()
    private val eventBus: ActivityListenerManager by inject()
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to pick out results of
     * the update flow.
     */
    internal val updateRequestCode = 1
    internal var updateInProgress: Boolean = false

    /**
     * An immediate update is started only when Play reports a developer-triggered update already
     * in progress. A flexible update only shows the install snackbar once its download is done.
     * Matching ignores case, so "IMMEDIATE" takes the first branch, and any other string does
     * nothing.
     */
    private fun handleUpdateAvailable(updateInfo: AppUpdateInfo, updateRequiredType: String, appUpdateManager: AppUpdateManager) {
        when {
            updateRequiredType.equals(other = "immediate", ignoreCase = true) -> {
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this@MainActivity, updateRequestCode)
            }
            updateRequiredType.equals(other = "flexible", ignoreCase = true) -> {
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) showUpdateSnackbar()
            }
        }
    }

    private fun checkForUpdate(updateRequiredType: String) {
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The update info arrives asynchronously, and the listener receives this activity, the
        // requested type and this same manager.
        appUpdateInfoTask.addOnSuccessListener(UpdateCompleteListener(this, updateRequiredType, appUpdateManager))
    }

    fun showUpdateSnackbar() {
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Resets the updateDialog preference to 0 before offering the install.
        preferences.setValue("updateDialog", 0)
        val view = findViewById<ConstraintLayout>(R.id.cl_main_activity)
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts or it is dismissed. INSTALL
        // calls completeUpdate to install the downloaded flexible update.
        val snackbar: Snackbar = Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("INSTALL") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(resources.getColor(R.color.colorAccent))
        snackbar.show()
    }

    /**
     * Any event from the shared ActivityListenerManager rebuilds this activity through recreate.
     */
    override fun onActivityEvent() { recreate() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    preferences.setValue("updateDialog", 0)
                } Activity.RESULT_CANCELED -> {
                (updateViewModel.uiState.value as ValueMessage?)?.message?.let {
                    when {
                        it.equals(other = "immediate", ignoreCase = true) -> {
                            finish()
                        }
                        it.equals(other = "flexible", ignoreCase = true) -> {
                            preferences.setValue("updatecanceled", true)
                        }
                    }
                }
            }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("load_main_activity")
        DataBindingUtil.setContentView<LayoutBinding>(this, R.layout.activity_main)
        // Registered here and removed again in onDestroy, so a destroyed instance no longer
        // receives events.
        eventBus.addListener(this)
        // FirebaseApp is initialized before FirebaseInstanceId is used below.
        FirebaseApp.initializeApp(this)
        loadKoinModules(dataModule)
        updateViewModel.inAppUpdate()
        // true until the current FCM token has been sent
        val isTokenOutdated = preferences.getBoolean("isFCMTokenUpdated", true)
        if (isTokenOutdated) {
            val instanceId = FirebaseInstanceId.getInstance()
            // The token is sent only when the lookup succeeds. A failed task leaves the flag true,
            // so a later launch tries again.
            instanceId.instanceId.addOnCompleteListener { if (it.isSuccessful) it.result!!.token.let { token -> updateViewModel.updateFCM(token) } }
        }
        // Both observers watch the same uiState, so one ValueMessage can both mark the token as
        // sent (non-null value) and start an update check (non-null message).
        updateViewModel.uiState.observe(this, Observer<ValueMessage> { valueMessage ->
            valueMessage.value?.run { preferences.setValue("isFCMTokenUpdated", false) }
        })

        updateViewModel.uiState.observe(this, Observer<ValueMessage> { valueMessage ->
            valueMessage.message?.run { checkForUpdate(updateRequiredType = this) }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.removeListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an interrupted immediate update restarts and a flexible update
        // that finished downloading meanwhile is offered. If uiState has no message yet, nothing
        // happens.
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo ->
            println("onResume" + updateInfo.availableVersionCode())
            (updateViewModel.uiState.value as ValueMessage?)?.message?.let {
                handleUpdateAvailable(updateInfo = updateInfo, updateRequiredType = it, appUpdateManager = appUpdateManager)
            }
        }
    }
}
