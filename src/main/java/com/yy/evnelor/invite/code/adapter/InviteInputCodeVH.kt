/*
 * A list holder that shows either a code-entry panel or a congratulation panel, chosen by the
 * bound item's inviteType. In the entry state, a text watcher enables the redeem button once six
 * or more characters are typed. A click then reports an event, shows the loading dialog and
 * submits the code through the fragment's InviteInfoViewModel. In the congratulation state, the
 * inviter's nickname is drawn in a colored span ahead of a localized message.
 */
package com.yy.evnelor.invite.code.adapter

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.EvnelorLoadingDialogProvider
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import app.invite.adapter.InviteInputItem
import app.toast.footer.FooterHolder
import app.invite.InviteEvents
import app.util2.ResourceUtils

import com.yy.evnelor.R
import com.yy.evnelor.invite.code.InviteInfoViewModel

class InviteInputCodeVH(parent: ViewGroup) : FooterHolder<InviteInputItem>(
    LayoutInflater.from(parent.context)
            .inflate(R.layout.invite_info_input_code_layout, parent, false)
) {

    private val inputLayout = rootView.findViewById<ConstraintLayout>(R.id.inviteInfoInputVg)
    private val congratulationLayout =
        rootView.findViewById<ConstraintLayout>(R.id.invitedCongratutionVg)

    private val inputEdit = rootView.findViewById<EditText>(R.id.inviteInfoInputEd)

    fun getInputEdit(): EditText {
        return inputEdit
    }

    private val redeemButton = rootView.findViewById<TextView>(R.id.inviteInfoRedeem)

    fun getRedeemButton(): TextView {
        return redeemButton
    }

    private val userInfoText = rootView.findViewById<TextView>(R.id.invitedCongratutionUserInfo)

    override fun bind(item: InviteInputItem) {
        showState(item.inviteType, item.inviterName)
    }

    private fun showState(inviteType: Int, nickName: String) {
        when (inviteType) {
            0 -> {
                if (inputLayout.visibility != View.VISIBLE) {
                    inputLayout.visibility = View.VISIBLE
                }
                congratulationLayout.visibility = View.GONE
                inputEdit?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        val len = s.toString().length
                        // Example: typing "ABC123" gives length 6, so the button is enabled;
                        // deleting one character disables it again.
                        redeemButton.isEnabled = (len >= 6)
                    }
                })
                redeemButton?.apply {
                    setOnClickListener {
                        InviteEvents.reportClickInviteButton()
                        EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(true)
                        // The view model is only reached when a fragment is set; without one, the
                        // event and loading dialog still happen but no code is submitted.
                        fragment?.apply {
                            val vm: InviteInfoViewModel by viewModels()
                            vm.submitInviteCode(getInputEdit().text.toString())
                        }
                    }
                }
            }
            // Only types 0 and 1 change the layout; any other value leaves both panels as they
            // were.
            1 -> {
                inputLayout.visibility = View.GONE
                if (congratulationLayout.visibility != View.VISIBLE) {
                    congratulationLayout.visibility = View.VISIBLE
                }
                // A blank nickname keeps whatever text userInfoText already holds.
                if (nickName.isNotBlank()) {
                    showInviteSuccess(nickName)
                }
            }
        }
    }

    private fun showInviteSuccess(nickName: String) {
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF50A8FF"))
        val word = "$nickName ${ResourceUtils.getString(R.string.has_invited_yout)}"
        val ss = SpannableStringBuilder(word)
        // The span covers indices 0 until nickName.length, so for "Ann" only characters 0 to 2 are
        // colored, while the space and message keep the default color.
        ss.setSpan(colorSpan, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        userInfoText.text = ss
    }
}
