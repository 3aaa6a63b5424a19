package com.oplus.rom.tiredanalysis;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Singleton holding one proximity registration. A start() while already started is ignored, so the
 * new listener argument is not used.
 */
public class ProximitySensorManager {

    private volatile boolean mIsStart = false;

    private LightSensorListener mLightSensorListener;
    private SensorManager mSensorManager;

    private static ProximitySensorManager mInstance;

    public static ProximitySensorManager getInstance() {
        if (mInstance == null) {
            mInstance =  new ProximitySensorManager();
        }
        return mInstance;
    }

    public void start(Context context, DistanceListener distanceListener) {
        if (mIsStart) {
            return;
        }
        mIsStart = true;
        // The application context is used, so the singleton keeps no reference to the caller's
        // context.
        mSensorManager =
                (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Without a proximity sensor nothing is registered and no distances are delivered.
        if (lightSensor != null) {
            mLightSensorListener = new LightSensorListener(distanceListener);
            mSensorManager.registerListener(
                    mLightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        // Acts only on a registration made by start().
        if (!mIsStart || mSensorManager == null || mLightSensorListener == null) {
            return;
        }
        mIsStart = false;
        // The callback reference is cleared before the sensor listener is unregistered.
        mLightSensorListener.unRegisterLuxListener();
        mSensorManager.unregisterListener(mLightSensorListener);
    }

    /**
     * Registered for TYPE_PROXIMITY by start().
     */
    public class LightSensorListener implements SensorEventListener {
        DistanceListener distanceListener;

        public LightSensorListener(DistanceListener distanceListener) {
            this.distanceListener = distanceListener;
        }

        /**
         * Called when there is a new sensor event. Note that "on changed" is somewhat of a
         * misnomer, as this will also be called if we have a new reading from a sensor
         * with the exact same sensor values (but a newer timestamp).
         *
         * <p>See {@link SensorManager SensorManager} for details on possible sensor values.
         *
         * <p>See also {@link SensorEvent SensorEvent}.
         *
         * <p><b>NOTE:</b> The application doesn't own the
         * {@link SensorEvent event}
         * object passed as a parameter and therefore cannot hold on to it.
         * The object may be part of an internal pool and may be reused by
         * the framework.
         *
         * @param event the {@link SensorEvent SensorEvent}.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // Proximity sensors report distance in centimeters in values[0]; some report only
                // a near or far value.
                distanceListener.updateDistance(event.values[0]);
            }
        }

        /**
         * Called when the accuracy of the registered sensor has changed.  Unlike
         * onSensorChanged(), this is only called when this accuracy value changes.
         *
         * <p>See the SENSOR_STATUS_* constants in
         * {@link SensorManager SensorManager} for details.
         *
         * @param sensor   the {@link Sensor Sensor}.
         * @param accuracy The new accuracy of this sensor, one of
         *                 {@code SensorManager.SENSOR_STATUS_*}
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /**
         * Called by stop() before unregistering.
         */
        public void unRegisterLuxListener() {
            distanceListener = null;
        }
    }

    /**
     * 距离更新监听.
     */
    public interface DistanceListener {
        /**
         * 距离更新回调.
         *
         * @param distance 新的距离
         */
        void updateDistance(float distance);
    }
}
