/*
 * Holds ascending lists of image sizes: single sizes, and two-value pairs.
 */
package cz.zalvidor.app.constants

object ImageSizes {
    val sizes = intArrayOf(50, 120, 240, 320, 464, 640, 660, 1080, 1280, 2000)

    /**
     * In most pairs the second value is half the first; 150 with 100 is the exception.
     */
    val sizePairs: Array<IntArray> = arrayOf(intArrayOf(100, 50), intArrayOf(140, 70), intArrayOf(150, 100), intArrayOf(240, 120), intArrayOf(300, 150), intArrayOf(406, 203), intArrayOf(464, 232), intArrayOf(600, 300), intArrayOf(640, 320), intArrayOf(660, 330), intArrayOf(728, 364), intArrayOf(904, 452), intArrayOf(944, 472), intArrayOf(1280, 640), intArrayOf(2000, 1000))
}
