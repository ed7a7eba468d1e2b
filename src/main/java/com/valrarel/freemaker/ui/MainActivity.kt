/*
 * Hosts SettingsFragment as the whole screen and runs update checks on a main-thread scope.
 * onCreate runs one check with true, and the menu item runs one with false. onDestroy cancels the
 * scope, which stops any check still running.
 */
package com.valrarel.freemaker.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import app.install.SettingsFragment
import app.updater.AppUpdater
import app.updater.check
import com.valrarel.freemaker.AppConfig
import com.valrarel.zmod2.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : FragmentActivity() {
    private val scope = MainScope()
    private lateinit var updater: AppUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen is built anew: its picker fragments take the settings fragment and can't be restored.
        super.onCreate(null)
        // Uses the platform fragmentManager, not the support one; commitNow attaches the fragment
        // before the updater is created.
        fragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commitNow()
        updater = AppUpdater(this, AppConfig.update())
        scope.launch { updater.check(true) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(R.string.check_update)
        return true
    }

    /**
     * The menu has only one item, so any selection starts a manual check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        scope.launch { updater.check(false) }
        return true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
