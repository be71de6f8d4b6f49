/*
 * Marker view contract for the section list that adds nothing to IMvpView.
 */
package com.yy.evnelor.practice.section

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface SectionListView : IMvpView
