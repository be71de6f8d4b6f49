/*
 * Ties an MVP presenter to a dialog fragment's lifecycle. onAttach creates the presenter through a
 * lazily built MvpDelegateImpl and attaches this fragment as the view. Later callbacks are
 * forwarded to the presenter when it implements IWindowLifeCircle or MvpPresenter. The presenter
 * getter throws until onAttach has run, while the forwarders use safe casts and skip a missing
 * presenter.
 */
package com.yy.evnelor.infrastructure.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.mvp.MvpDelegate
import app.mvp.MvpDelegateImpl
import app.mvp.MvpPresenter
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.infrastructure.mvp.IWindowLifeCircle
import com.yy.evnelor.infrastructure.mvp.MvpInnerDelegateCallback

/**
 * description:A BaseDialogFragment with basic lifecycle and MVP logic.
 */
abstract class BaseDialogFragment<P : IMvpWindowPresenter<in V>, V : IMvpView> : AbstractDialogFragment(),
    MvpInnerDelegateCallback<P, V>, IWindowLifeCircle, IMvpView {
    /**
     * Null until createPresenter runs from onAttach.
     */
    private var presenterValue: P? = null
    private var mvpDelegateValue: MvpDelegate<out P, V>? = null

    /**
     * The cast throws ClassCastException unless the delegate's presenter is an MvpPresenter.
     * attachView then binds this fragment, cast to V, as the view. onAttach passes the fragment
     * arguments in as savedInstanceState.
     */
    @Suppress("UNCHECKED_CAST")
    fun initMvp(savedInstanceState: Bundle?) {
        Logger.log("BaseDialogFragment") { "onCreate: $this" }
        // the created presenter has to be an MvpPresenter
        createPresenter() as MvpPresenter<V>
        mvpDelegate.attachView(this as V)
    }

    /**
     * Throws NullPointerException if read before onAttach has created the presenter.
     */
    override var presenter: P
        get() = presenterValue ?: throw NullPointerException()
        set(presenter) {
            presenterValue = presenter
        }

    @Suppress("UNCHECKED_CAST")
    override val mvpView: V
        get() = this as V

    @Suppress("UNCHECKED_CAST")
    override val mvpDelegate: MvpDelegate<P, V>
        get() {
            // Built once on first access with this fragment as the callback, then reused.
            if (mvpDelegateValue == null) {
                mvpDelegateValue = MvpDelegateImpl(this)
            }
            return mvpDelegateValue as MvpDelegateImpl<P, V>
        }

    /**
     * Stores the delegate's presenter so the lifecycle forwarders can reach it; !! throws if
     * nothing was stored.
     */
    override fun createPresenter(): P {
        presenterValue = mvpDelegate.createPresenter()
        return presenterValue!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.log("BaseDialogFragment") { "onAttach: $this" }
        initMvp(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After super, the presenter's IWindowLifeCircle.onCreate receives the arguments. Only a
        // restored instance, whose saved state is non-null, then calls onNewBundle.
        super.onCreate(savedInstanceState)
        (presenterValue as? IWindowLifeCircle)?.onCreate(arguments)
        // call onNewBundle
        savedInstanceState?.let {
            onNewBundle(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("BaseDialogFragment") { "onViewCreated: $this" }
        // initView runs first, so the presenter's onViewCreated can rely on the views.
        initView()
        (presenterValue as? IWindowLifeCircle)?.onViewCreated()
    }

    override fun onNewBundle(bundle: Bundle?) {
        (presenterValue as? IWindowLifeCircle)?.onNewBundle(arguments)
    }

    override fun onResume() {
        super.onResume()
        Logger.log("BaseDialogFragment") { "onResume: $this" }
        (presenterValue as? IWindowLifeCircle)?.onResume()
    }

    override fun onPause() {
        Logger.log("BaseDialogFragment") { "onPause: $this" }
        // The presenter pauses after the fragment's own onPause, mirroring onResume, where it
        // resumes after super.
        super.onPause()
        (presenterValue as? IWindowLifeCircle)?.onPause()
    }

    /**
     * init ui
     */
    open fun initView() {

    }

    /**
     * This no-argument onViewCreated is a separate overload from the framework's
     * onViewCreated(view, bundle) and does nothing here.
     */
    override fun onViewCreated() {

    }

    override fun finish() {
        Logger.log("BaseDialogFragment") { "finish $this" }
        // Closes through the activity's back handling instead of calling dismiss on this dialog.
        requireActivity().onBackPressed()
    }

    override fun onDestroy() {
        Logger.log("BaseDialogFragment") { "onDestroy: $this" }
        super.onDestroy()
        (presenterValue as? IWindowLifeCircle)?.onDestroy()
    }

    override fun onStart() {
        Logger.log("BaseDialogFragment") { "onStart:$this" }
        // Start, stop, detach and destroyView are forwarded through MvpPresenter, a type that
        // initMvp's cast already requires of the presenter.
        super.onStart()
        (presenterValue as? MvpPresenter<*>)?.onStart()
    }

    override fun onStop() {
        Logger.log("BaseDialogFragment") { "onStop:$this" }
        super.onStop()
        (presenterValue as? MvpPresenter<*>)?.onStop()
    }

    override fun onDetach() {
        Logger.log("BaseDialogFragment") { "onDetach:$this" }
        super.onDetach()
        (presenterValue as? MvpPresenter<*>)?.onDetach()
    }

    override fun onDestroyView() {
        Logger.log("BaseDialogFragment") { "onDestroyView:$this" }
        super.onDestroyView()
        (presenterValue as? MvpPresenter<*>)?.onDestroyView()
    }
}
