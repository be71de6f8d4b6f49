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
        // DialogFragment's own show commits without state loss and throws after
        // onSaveInstanceState, so the dialog is then added with state loss allowed.
        if (manager.isStateSaved) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return transaction.add(this, tag).commitAllowingStateLoss()
    }

}
