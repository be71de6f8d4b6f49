/*
 * Shows a right-gravity dialog of playback speeds and hands the chosen speed to a view model owned
 * by the host activity, so anything observing that view model sees the change. initView reads the
 * current speed, binds the speed list to a single adapter, and on a click posts the speed and
 * dismisses the dialog.
 */
package com.solbevio.edulive.module.video.speed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.dialog.base.BaseWindowDialog
import app.util2.ScreenMetrics
import app.util2.view.dpToPx
import app.evnelor.text.util.log.Logger

import com.google.gson.reflect.TypeToken
import com.solbevio.player.R
import com.solbevio.player.video.speed.OnSpeedListener
import com.solbevio.player.video.speed.VideoSpeedAdapter
import com.solbevio.player.video.speed.VideoSpeedViewModel
import com.yy.evnelor.helper.AppConfigHelper
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = VideoSpeedPresenter::class)
class VideoSpeedDialogFragment : BaseWindowDialog<IVideoSpeedPresenter, IVideoSpeedView>(),
    IVideoSpeedView {

    /**
     * Created once in initView and kept, so repeated calls rebind the same adapter.
     */
    private var adapter: VideoSpeedAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_player_speed, container, false)
    }


    /**
     * Width is the screen's shorter side; height is a fixed 200 dp.
     */
    override fun getDialogWidth(): Int? {
        return ScreenMetrics.getInstance().shortSide
    }

    override fun getDialogHeight(): Int? {
        return 200.dpToPx()
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogRightToMiddle
    }

    override fun getGravity(): Int {
        return Gravity.RIGHT
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(){
        if (adapter == null) {
            adapter = VideoSpeedAdapter(requireContext())
        }
        // requireView throws if this runs before onCreateView has returned a view.
        var speedRecyclerView: RecyclerView = requireView().findViewById(R.id.mRecyclerViewSpeed)
        speedRecyclerView.adapter = adapter

        val nowSpeedData = viewModelOf().speedLiveData.value
        // A null speed becomes the text "null" here.
        var curSpeed = "${nowSpeedData}"

        // Speeds come from remote config; fall back to the built-in list when none are configured
        var config: List<String>? = AppConfigHelper.getConfigList(KEY_VIDEO_SPEED, object: TypeToken<List<String>>(){})
        val speedList: List<String> = if (config.isNullOrEmpty()) listOf("2", "1.5", "1.25", "1", "0.5") else config

        adapter?.apply {
            updateData(speedList, curSpeed)
            setOnSpeedListener(object : OnSpeedListener {
                override fun onItemSpeedClick(speed: String) {
                    Logger.log("VideoSpeedDialogFragment", {"onItemSpeedClick ${speed}"})
                    // postValue may be called from any thread and is delivered on the main thread
                    // later, while dismiss runs at once.
                    viewModelOf().speedLiveData.postValue(speed)
                    this@VideoSpeedDialogFragment.dismiss()
                }
            })
        }

    }

    /**
     * Scoped to the activity, so the dialog and its host share one view model instance.
     */
    private fun viewModelOf() = requireActivity().viewModels<VideoSpeedViewModel>().value

    companion object {
        private const val KEY_VIDEO_SPEED = "video_speed"
    }

}
