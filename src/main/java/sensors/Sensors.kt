package sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import sensor.SensorSource
import sensor.Vec3

/** The sensors the parallax views use are the renderer's sensor sources. */
typealias MotionSensor = SensorSource

interface SensorSupport {
    fun hasGyroscope(): Boolean
    fun hasAccelerometer(): Boolean
}

class SensorSupportChecker(private val sensorManager: SensorManager) : SensorSupport {
    override fun hasGyroscope() = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
    override fun hasAccelerometer() = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
}

/** Listens to one sensor type; the subclass turns its events into an offset in [-1, 1]. */
abstract class BaseMotionSensor(
    private val sensorManager: SensorManager,
    private val type: Int
) : MotionSensor, SensorEventListener {
    protected var x = 0f
    protected var y = 0f

    override fun start() {
        sensorManager.getDefaultSensor(type)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun stop() = sensorManager.unregisterListener(this)

    override fun read(reset: Boolean): Vec3 {
        if (reset) center()
        return Vec3(x.coerceIn(-1f, 1f), y.coerceIn(-1f, 1f), 0f)
    }

    protected abstract fun center()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Integrates the rotation rate (rad/s) around the x and y axes into the tilt since the last reset. */
class GyroscopeSensor(sensorManager: SensorManager, context: Context) :
    BaseMotionSensor(sensorManager, Sensor.TYPE_GYROSCOPE) {
    private var lastTime = 0L

    override fun start() {
        lastTime = 0L
        super.start()
    }

    override fun center() {
        x = 0f
        y = 0f
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (lastTime != 0L) {
            val dt = (event.timestamp - lastTime) / 1e9f
            x = (x + event.values[1] * dt).coerceIn(-1f, 1f)
            y = (y + event.values[0] * dt).coerceIn(-1f, 1f)
        }
        lastTime = event.timestamp
    }
}

/** Gravity along the x and y axes (in g) relative to the pose at the last reset. */
class AccelerometerSensor(sensorManager: SensorManager, context: Context) :
    BaseMotionSensor(sensorManager, Sensor.TYPE_ACCELEROMETER) {
    private var gx = 0f
    private var gy = 0f
    private var cx = 0f
    private var cy = 0f

    override fun center() {
        cx = gx
        cy = gy
    }

    override fun onSensorChanged(event: SensorEvent) {
        gx = event.values[0] / SensorManager.GRAVITY_EARTH
        gy = event.values[1] / SensorManager.GRAVITY_EARTH
        x = cx - gx
        y = gy - cy
    }
}
