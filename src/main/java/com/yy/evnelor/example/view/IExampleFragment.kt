package com.yy.evnelor.example.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * The view contract the example presenter talks to. It adds nothing beyond `IMvpView`.
 */
interface IExampleFragment : IMvpView
