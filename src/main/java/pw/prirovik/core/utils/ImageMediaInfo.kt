/*
 * Plain holder pairing thumbnail bytes with an original width and height.
 */
package pw.prirovik.core.utils

class ImageMediaInfo(
    val thumbBytes: ByteArray,
    val originalWidth: Int,
    val originalHeight: Int
)
