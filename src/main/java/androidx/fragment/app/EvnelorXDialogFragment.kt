package androidx.fragment.app

open class EvnelorXDialogFragment: DialogFragment() {

    /**
     * Dismisses without throwing when the host state has already been saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun show(manager: FragmentManager, tag: String?) {
        // These package-private DialogFragment fields are reachable because this class lives in
        // androidx.fragment.app. show() commits with state loss allowed, so it also works after
        // onSaveInstanceState.
        mDismissed = false
        mShownByMe = true
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        mDismissed = false
        mShownByMe = true
        transaction.add(this, tag)
        mViewDestroyed = false
        mBackStackId = transaction.commitAllowingStateLoss()
        return mBackStackId
    }

}
