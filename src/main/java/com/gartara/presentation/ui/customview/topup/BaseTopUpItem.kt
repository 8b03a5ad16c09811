/*
 * Gives top-up views a shared state: setTopUpState stores a TopUpState and recolors the plus icon
 * and label that a subclass exposes through the abstract properties. handleTopUpAction, which
 * subclasses wire to a click, turns the stored state into either a bottom dialog or the top-up
 * launcher screen. Both navigation paths act only when the view's context is an AppCompatActivity,
 * because they start an activity from it or need its fragment manager.
 */
package com.gartara.presentation.ui.customview.topup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.R.color as ColorRes
import app.helpers.tintImage

import com.gartara.domain.entity.topup.TopUpState
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import com.gartara.presentation.ui.topup.TopUpLauncherActivity

import app.session.di.TopUpAction

abstract class BaseTopUpItem(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Null until setTopUpState is first called, so a click before that falls into the else branch
     * of handleTopUpAction and opens the launcher.
     */
    private var state: TopUpState? = null

    protected abstract var topUpPlusImageView: ImageView?
    protected abstract var topUpPlusTextViewColor: Int?
    protected abstract var topUpPlusTextView: TextView?
    protected abstract var dotImageView: ImageView?

    private fun openTopUpLauncher() {
        context?.let {
            if (it is AppCompatActivity) {
                it.startActivity(TopUpLauncherActivity.newIntent(it))
            }
        }
    }

    private fun showTopUpDialog(topUpAction: TopUpAction) {
        context?.let {
            if (it is AppCompatActivity) {
                TopUpBottomDialogFragment.newInstance(topUpAction).apply {
                    // The dialog class's simple name serves as the fragment tag.
                    show(it.supportFragmentManager, this::class.simpleName)
                }
            }
        }
    }

    protected fun handleTopUpAction() {
        // DISABLED, PENDING and DEVELOPING each show the dialog with a different TopUpAction;
        // every other state, and null, opens the launcher.
        when (state) {
            TopUpState.DISABLED -> showTopUpDialog(TopUpAction.Dismiss)
            TopUpState.PENDING -> showTopUpDialog(TopUpAction.Finish())
            TopUpState.DEVELOPING -> showTopUpDialog(TopUpAction.Help)
            else -> openTopUpLauncher()
        }
    }

    fun setTopUpState(status: TopUpState) {
        state = status
        // The grouping mirrors handleTopUpAction: states that lead to a dialog are greyed with
        // top_up_disabled, the rest get the enabled tint and the subclass's text color; views a
        // subclass leaves null are skipped.
        when (status) {
            TopUpState.SUCCESS,
            TopUpState.FAILED,
            TopUpState.EXPIRED,
            TopUpState.ENABLED -> {
                topUpPlusImageView?.let { it.tintImage(ColorRes.top_up_enabled) }
                context?.let { ctx -> topUpPlusTextView?.let { it.setTextColor(ContextCompat.getColor(ctx, topUpPlusTextViewColor!!)) } }
            }
            TopUpState.DISABLED,
            TopUpState.PENDING,
            TopUpState.DEVELOPING -> {
                topUpPlusImageView?.let { it.tintImage(ColorRes.top_up_disabled) }
                context?.let { ctx -> topUpPlusTextView?.let { it.setTextColor(ContextCompat.getColor(ctx, ColorRes.top_up_disabled)) } }
            }
            else -> {}
        }
    }
}
