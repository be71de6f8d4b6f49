package com.yy.evnelor.noteedit.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * @Description note_edit  View 接口
 */
interface INoteEditFragment  : IMvpView{

}
