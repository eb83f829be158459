/*
 * Shows SplashFragment filling the activity's content area; the activity has no layout of its own.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.splash

import android.os.Bundle
import app.mvrx.fragment.BaseActivity
import app.splash.update.SplashFragment

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SplashFragment())
            .commit()
    }
}
