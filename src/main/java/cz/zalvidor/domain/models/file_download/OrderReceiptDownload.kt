/*
 * Describes a downloadable order receipt PDF as a Parcelable value. It keeps the filename, order
 * id and partner id, forwards all three to the interactor's receipt download, and supplies its own
 * title resource. All three fields are written to and read from a Parcel in a fixed order.
 */
package cz.zalvidor.domain.models.file_download

import android.os.Parcel
import android.os.Parcelable

import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import cz.zalvidor.interactors.IApiInteractor

import app.res.R

import io.reactivex.Observable

import okhttp3.ResponseBody

class OrderReceiptDownload(private val filename: String,
                           private val orderId: Long,
                           private val partnerId: Long) : ADownloadData() {
    override fun apiCall(api: IApiInteractor): Observable<BaseResponseWrapper<ResponseBody>> =
        api.downloadOrderReceiptPdf(filename, orderId, partnerId)

    override fun getFilename() = filename

    override fun titleRes() = R.string.file_download_receipt

    override fun describeContents() = 0
    /**
     * Field order here is string, long, long, and createFromParcel must read in exactly that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filename)
        parcel.writeLong(orderId)
        parcel.writeLong(partnerId)
    }

    companion object CREATOR : Parcelable.Creator<OrderReceiptDownload> {
        /**
         * Arguments are evaluated left to right, so the first readLong gives orderId and the
         * second gives partnerId; swapping the writes in writeToParcel would silently swap the
         * ids.
         */
        override fun createFromParcel(parcel: Parcel) = OrderReceiptDownload(parcel.readString()!!, parcel.readLong(), parcel.readLong())
        override fun newArray(size: Int): Array<OrderReceiptDownload?> = arrayOfNulls(size)
    }
}
