package com.yy.evnelor.takephoto

import android.Manifest
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import app.util2.SharedPrefsManager
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.search.result.ResultFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app with the camera allowed and opens the camera page from home's camera button; its preview surface comes up as the device's would. */
fun AppRule.openCamera(): TakePhotoFragment {
    // A new install: no searches counted yet (the app keeps its preferences object from test to test).
    SharedPrefsManager.getDefaultPrefs().edit().clear().commit()
    launch()
    return tapCamera()
}

/** Taps the camera button of the home page on top, with the camera allowed; its preview comes up as the device's would. */
fun AppRule.tapCamera(): TakePhotoFragment {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    FilmCamera.previewing = false
    main.findViewById<View>(R.id.takephoto).performClick()
    waitUntil { currentFragment is TakePhotoFragment }
    val page = currentFragment as TakePhotoFragment
    val preview = page.requireView().findViewById<TextureView>(R.id.simple_video_preview)
    val surface = SurfaceTexture(0)
    preview.setSurfaceTexture(surface)
    preview.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, preview.width, preview.height)
    waitUntil { FilmCamera.previewing }
    return page
}

/** Shoots [picture] (on [FilmCamera]), confirms the crop and returns the result page that opens. */
fun AppRule.shootAndSearch(page: TakePhotoFragment, picture: ByteArray): ResultFragment {
    FilmCamera.picture = picture
    page.requireView().findViewById<View>(R.id.mTakePhotoTakeIv).performClick()
    waitUntil { page.getCropContainerView()?.visibility == View.VISIBLE }
    page.requireView().findViewById<View>(R.id.mSureCrop).performClick()
    waitUntil { currentFragment is ResultFragment }
    return currentFragment as ResultFragment
}
