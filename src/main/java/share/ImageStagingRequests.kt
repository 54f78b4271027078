/*
 * Builds Graph API POST requests to me/staging_resources that send an image as a single "file"
 * parameter tagged image/png. createStagingRequest chooses by Uri scheme. A file Uri with a path
 * goes through createFileStagingRequest as a read-only descriptor, and a content Uri is sent as
 * the Uri itself. Any other Uri raises FacebookException. The requests are only built here; the
 * caller executes them and gets the result through the callback.
 */
package share

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/** A helper class to help set up staging of photos for uploading through Graph API.  */
internal object ImageStagingRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val imagePath = imageUri.path
        // A file Uri whose path is null fails this check and then reaches the content check, and
        // otherwise the exception.
        return if (Utility.isFileUri(imageUri) && imagePath != null) {
            createFileStagingRequest(accessToken, File(imagePath), callback)
        } else if (Utility.isContentUri(imageUri)) {
            val data = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", data)
            GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback
            )
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileStagingRequest(
        accessToken: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // ParcelFileDescriptor.open throws FileNotFoundException when the file is missing or
        // unreadable, which is why both methods declare it.
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val data = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(fd, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", data)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
}
