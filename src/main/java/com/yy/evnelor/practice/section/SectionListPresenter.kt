/*
 * Declares the section list's MVP presenter, with no members of its own.
 */
package com.yy.evnelor.practice.section

import app.mvp.MvpPresenter

class SectionListPresenter : MvpPresenter<SectionListView>()
