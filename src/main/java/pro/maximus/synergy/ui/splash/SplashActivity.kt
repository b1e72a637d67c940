/*
 * Shows the launch screen and turns each action from the splash view model into navigation:
 * closing, showing an update prompt, or opening the main screen. The birthday flag and order id
 * from the launching intent are read once in onCreate and forwarded to the main screen. The update
 * panel stays hidden until the view model asks for it.
 */
package pro.maximus.synergy.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.main.MainActivity

class SplashActivity : AppCompatActivity() {

    private val viewModel by viewModel<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Lets the content lay out as if the navigation bar were hidden, with stable insets, so
        // the splash layout can draw behind the system bars.
        findViewById<FrameLayout>(R.id.fl_root).systemUiVisibility =
            SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Missing extras fall back to false and 0, and those defaults are forwarded as they are.
        val isBirthday = intent.getBooleanExtra("is_birthday", false)
        val orderId = intent.getIntExtra("order_id", 0)

        viewModel.actions.observe(this) {
            when (it) {
                SplashViewModel.Actions.CloseApp -> finish()
                SplashViewModel.Actions.NeedToUpdateApp -> showUpdate()
                SplashViewModel.Actions.OpenApp -> {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            MainActivity::class.java
                        ).putExtra("is_birthday", isBirthday).putExtra(
                            "order_id",
                            orderId
                        )
                    )
                    // Finishing right after starting the main screen keeps the splash screen off
                    // the back stack.
                    finish()
                }
            }
        }
    }

    private fun showUpdate() {
        val updateContainer = findViewById<ConstraintLayout>(R.id.update_container)
        val updateBtn = findViewById<AppCompatTextView>(R.id.update_btn)

        updateContainer.visibility = VISIBLE
        updateBtn.setOnClickListener {
            try {
                // The market scheme opens the store app. If no activity handles it, the web store
                // page for the same package is tried instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
            finish()
        }
    }
}
