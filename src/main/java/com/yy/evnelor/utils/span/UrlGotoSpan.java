/*
 * A clickable text span that passes its url and the clicked view to one weakly held callback
 * shared by all spans.
 */
package com.yy.evnelor.utils.span;

import android.text.style.ClickableSpan;
import android.view.View;

import m.a.x.text.StringUtils;

import java.lang.ref.WeakReference;

/**
 * 点击时把链接交给已设置的回调处理
 */

public class UrlGotoSpan extends ClickableSpan {
    public String url;
    public static WeakReference<ICallBack> callbackRef;

    @Override
    public void onClick(View widget) {
        // A click does nothing when no callback is set, the callback has been collected, or url is
        // empty.
        if (callbackRef != null && !StringUtils.isEmpty(url)) {
            ICallBack callBack = callbackRef.get();
            if (callBack != null) callBack.onUrlGotoSpanClick(url, widget);
        }
    }

    public interface ICallBack {
        void onUrlGotoSpanClick(String url, View widget);
    }
}
