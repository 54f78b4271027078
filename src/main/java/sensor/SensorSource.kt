package sensor

/** Tilt offset handed to the parallax renderer. */
class Vec3(private val x: Float, private val y: Float, private val z: Float) {
    fun x() = x
    fun y() = y
    fun z() = z
}

/** A motion sensor the parallax renderer reads each frame; `read(true)` makes the present pose the centre. */
interface SensorSource {
    fun start()
    fun stop()
    fun read(reset: Boolean): Vec3
}
