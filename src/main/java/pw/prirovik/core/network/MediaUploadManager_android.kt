/*
 * Exposes one lazily created MediaUploadManager shared by every caller.
 */
package pw.prirovik.core.network

val mediaUploadManager: pw.prirovik.core.network.MediaUploadManager by lazy { pw.prirovik.core.network.MediaUploadManager() }
