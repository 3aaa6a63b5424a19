/*
 * Callbacks that a video player raises when playback starts and finishes.
 */
package com.oplus.rom.utils.player;

public interface IPlayerListener {

    void onPlayStart();

    void onPlayFinish();

}
