/*
 * Changes the music stream volume through AudioManager by keeping its own 0–1 fraction of the
 * stream's maximum. The constructor reads the current level once. Later changes made elsewhere are
 * not picked up, because changeVolume only adds to the stored fraction.
 */
package app.volume.control;

import android.content.Context;
import android.media.AudioManager;

@SuppressWarnings("ALL")
public class VolumeController {
    public AudioManager audioManager; //管理声音
    public int maxVolume;
    public float currentVolume; //音量比例


    public VolumeController(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //获取系统最大音量
        currentVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) maxVolume; //获取当前值

    }

    /**
     * 设置手机音量比例 改变音量指定比例
     *
     * @param percent X正是右   负是左
     */
    public void changeVolume(int percent) {

        // A step of 50 adds 0.1. With maxVolume 15, a fraction of 0.55 becomes index 8 after
        // truncation.
        currentVolume += (float) percent / 500; //起始音量+调整音量

        if (currentVolume > 1) {
            currentVolume = 1;
        }
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        int tempVolume = (int) (currentVolume * maxVolume);
        // The flag asks for no sound or vibration feedback while changing the volume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); //设置当前音量

    }

    /**
     * 返回音量比例
     *
     * @return 0-1
     */
    public float getVolumeLevel() {
        return this.currentVolume;
    }
}
